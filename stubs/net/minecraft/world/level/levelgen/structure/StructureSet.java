// Stand-in for Minecraft's StructureSet: one structure, weight 1, and its placement.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;

public record StructureSet(Holder<Structure> structure, RandomSpreadStructurePlacement placement) {}
