/*
 * Declares the power dungeon structure for world generation in two layers. Deferred registers hold
 * the code-side types: a structure type that reads and writes PowerDungeonStructure data through
 * its codec, and a piece type that rebuilds saved pieces. The mod class attaches both registers to
 * the bus. BOOTSTRAP builds the data-driven entries for data generation. These are a structure
 * allowed in overworld biomes and a structure set that spreads it over the world, linked through
 * POWER_DUNGEON_KEY.
 */
package com.zaltelor.worldgen;

import com.mojang.serialization.MapCodec;
import com.zaltelor.ZalteLor;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModStructures {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.STRUCTURE_TYPE, ZalteLor.MODID);

    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECE_TYPES =
            DeferredRegister.create(Registries.STRUCTURE_PIECE, ZalteLor.MODID);

    /**
     * Ties the registry name to PowerDungeonStructure.CODEC, which is used whenever this
     * structure's data is read or written.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<PowerDungeonStructure>> POWER_DUNGEON_TYPE =
            STRUCTURE_TYPES.register("power_dungeon", () -> new StructureType<>() {
                @Override
                public MapCodec<PowerDungeonStructure> codec() {
                    return PowerDungeonStructure.CODEC;
                }
            });

    /**
     * Saved pieces are reloaded from their tag through this type. A contextless loader is enough
     * because the piece is built from the tag alone.
     */
    public static final DeferredHolder<StructurePieceType, StructurePieceType> POWER_DUNGEON_PIECE_TYPE =
            STRUCTURE_PIECE_TYPES.register("power_dungeon_piece", () -> new StructurePieceType.ContextlessType() {
                @Override
                public StructurePiece load(CompoundTag tag) {
                    return new PowerDungeonPiece(tag);
                }
            });

    /**
     * The structure set key uses the same path, but in a different registry, so the two keys do
     * not clash.
     */
    public static final ResourceKey<Structure> POWER_DUNGEON_KEY = ResourceKey.create(Registries.STRUCTURE,
            Identifier.fromNamespaceAndPath(ZalteLor.MODID, "power_dungeon"));

    public static final ResourceKey<StructureSet> POWER_DUNGEON_SET_KEY = ResourceKey.create(Registries.STRUCTURE_SET,
            Identifier.fromNamespaceAndPath(ZalteLor.MODID, "power_dungeon"));

    /**
     * Used by both data-generation events. Each bootstrap method fills one datapack registry.
     */
    public static final RegistrySetBuilder BOOTSTRAP = new RegistrySetBuilder()
            .add(Registries.STRUCTURE, ModStructures::bootstrapStructures)
            .add(Registries.STRUCTURE_SET, ModStructures::bootstrapStructureSets);

    private static void bootstrapStructures(BootstrapContext<Structure> context) {
        // getOrThrow stops data generation if the overworld biome tag is missing from the lookup.
        HolderSet<Biome> biomes = context.lookup(Registries.BIOME).getOrThrow(BiomeTags.IS_OVERWORLD);
        Structure.StructureSettings settings = new Structure.StructureSettings.Builder(biomes)
                .terrainAdapation(TerrainAdjustment.NONE)
                .generationStep(GenerationStep.Decoration.UNDERGROUND_STRUCTURES)
                .build();
        context.register(POWER_DUNGEON_KEY, new PowerDungeonStructure(settings));
    }

    private static void bootstrapStructureSets(BootstrapContext<StructureSet> context) {
        // The set refers to the structure registered in bootstrapStructures through its key, so
        // both methods must use POWER_DUNGEON_KEY.
        Holder<Structure> structure = context.lookup(Registries.STRUCTURE).getOrThrow(POWER_DUNGEON_KEY);
        // Cells are 72 chunks wide and starts stay at least 16 chunks apart, so a start falls
        // within the first 56 chunks of its cell on each axis. The triangular spread favours the
        // middle of that range. The last argument is the salt that keeps this set's randomness
        // separate from other sets.
        RandomSpreadStructurePlacement placement = new RandomSpreadStructurePlacement(72, 16,
                RandomSpreadType.TRIANGULAR, 224567891);
        context.register(POWER_DUNGEON_SET_KEY, new StructureSet(structure, placement));
    }

    private ModStructures() {
    }
}
