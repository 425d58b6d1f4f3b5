// Stand-in for Minecraft's LevelHeightAccessor: the world's floor.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getMinY();
}
