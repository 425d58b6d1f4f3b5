// Stand-in for Minecraft's StructurePieceSerializationContext.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.core.RegistryAccess;

/**
 * Holds only the registries, unlike the game's context.
 */
public record StructurePieceSerializationContext(RegistryAccess registryAccess) {}
