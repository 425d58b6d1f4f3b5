// Stand-in for Minecraft's LanternBlock: its block state property.
package net.minecraft.world.level.block;

public final class LanternBlock {
    public static final String HANGING = "hanging";
}
