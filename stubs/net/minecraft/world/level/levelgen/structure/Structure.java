// Stand-in for Minecraft's Structure: its settings, their JSON codec, and its generation point.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    public record StructureSettings(HolderSet<Biome> biomes, JsonObject spawnOverrides, GenerationStep.Decoration step,
                                    TerrainAdjustment terrainAdaptation) {
        public static class Builder {
            private final HolderSet<Biome> biomes;
            /**
             * Step and terrain adaptation start as null here, while the game's builder starts them
             * as surface structures and none.
             */
            private GenerationStep.Decoration step;
            private TerrainAdjustment terrainAdaptation;

            public Builder(HolderSet<Biome> biomes) { this.biomes = biomes; }

            public Builder terrainAdapation(TerrainAdjustment terrainAdaptation) { this.terrainAdaptation = terrainAdaptation; return this; }

            public Builder generationStep(GenerationStep.Decoration step) { this.step = step; return this; }

            public StructureSettings build() {
                return new StructureSettings(biomes, new JsonObject(), step, terrainAdaptation);
            }
        }
    }

    public record GenerationContext(ChunkPos chunkPos, ChunkGenerator chunkGenerator, LevelHeightAccessor heightAccessor,
                                    RandomState randomState) {}

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}

    private final StructureSettings settings;

    protected Structure(StructureSettings settings) { this.settings = settings; }

    public abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public abstract StructureType<?> type();

    /** Reads and writes the settings' fields, as the game's JSON names them; the biomes are a tag. */
    public static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
        // Reads the biomes only as a tag written with a leading #, which substring(1) strips, so
        // "#minecraft:is_overworld" becomes the tag minecraft:is_overworld; the game also accepts
        // a single biome or a list, and the spawn overrides stay raw JSON here rather than a map
        // of mob categories.
        return new MapCodec<>(json -> factory.apply(new StructureSettings(
                new HolderSet<>(new TagKey<>(Registries.BIOME, Identifier.parse(json.get("biomes").getAsString().substring(1)))),
                json.getAsJsonObject("spawn_overrides").deepCopy(),
                GenerationStep.Decoration.valueOf(json.get("step").getAsString().toUpperCase(Locale.ROOT)),
                TerrainAdjustment.valueOf(json.get("terrain_adaptation").getAsString().toUpperCase(Locale.ROOT)))),
                structure -> {
                    StructureSettings settings = ((Structure) structure).settings;
                    JsonObject json = new JsonObject();
                    json.addProperty("biomes", "#" + settings.biomes().tag().location());
                    json.add("spawn_overrides", settings.spawnOverrides().deepCopy());
                    json.addProperty("step", settings.step().name().toLowerCase(Locale.ROOT));
                    json.addProperty("terrain_adaptation", settings.terrainAdaptation().name().toLowerCase(Locale.ROOT));
                    return json;
                });
    }
}
