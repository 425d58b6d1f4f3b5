// Stand-in for Minecraft's Blocks: the blocks this mod places.
package net.minecraft.world.level.block;

/**
 * Six name-only blocks, unlike the game's many.
 */
public final class Blocks {
    public static final Block COBBLED_DEEPSLATE = new Block("cobbled_deepslate");
    public static final Block DEEPSLATE_BRICKS = new Block("deepslate_bricks");
    public static final Block CAVE_AIR = new Block("cave_air");
    public static final Block GLOWSTONE = new Block("glowstone");
    public static final Block LANTERN = new Block("lantern");
    public static final Block CHEST = new Block("chest");
}
