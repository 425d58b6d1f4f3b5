// Stand-in for Minecraft's Biome: only named by the biome registry and its tags.
package net.minecraft.world.level.biome;

public final class Biome {}
