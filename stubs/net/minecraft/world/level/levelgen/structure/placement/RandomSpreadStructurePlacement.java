// Stand-in for Minecraft's RandomSpreadStructurePlacement.
package net.minecraft.world.level.levelgen.structure.placement;

/**
 * Carries no locate offset, frequency or exclusion zone, unlike the game's placement.
 */
public record RandomSpreadStructurePlacement(int spacing, int separation, RandomSpreadType spreadType, int salt) {}
