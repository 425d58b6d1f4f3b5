// Stand-in for Minecraft's ChunkGenerator: a flat world.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final int surfaceY;

    public ChunkGenerator(int surfaceY) { this.surfaceY = surfaceY; }

    /**
     * Gives the same height everywhere and ignores every argument.
     */
    public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        return surfaceY;
    }
}
