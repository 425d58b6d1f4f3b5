// Stand-in for Minecraft's Heightmap: the heightmap type this mod samples.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    public enum Types { WORLD_SURFACE_WG }
}
