// Stand-in for NeoForge's GatherDataEvent: posted by the host for data generation; writes datapack registry
// entries as the game reads them, to data/NAMESPACE/REGISTRY/NAME.json under the output folder.
package net.neoforged.neoforge.data.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.neoforged.bus.api.Event;

public abstract class GatherDataEvent extends Event {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public final List<Path> written = new ArrayList<>();
    private final RegistryAccess game;
    private final Path output;

    protected GatherDataEvent(RegistryAccess game, Path output) {
        this.game = game;
        this.output = output;
    }

    public static class Server extends GatherDataEvent {
        public Server(RegistryAccess game, Path output) { super(game, output); }
    }

    public static class Client extends GatherDataEvent {
        public Client(RegistryAccess game, Path output) { super(game, output); }
    }

    /** Runs the bootstraps against the game's registries and writes every entry they registered. */
    public void createDatapackRegistryObjects(RegistrySetBuilder builder) {
        // Writes each file as soon as this is called, while the game only adds a provider that
        // writes when the data generator runs; an IOException is rethrown unchecked and stops any
        // entries still left.
        builder.build(game).registries.forEach((registry, entries) -> entries.entries.forEach((id, value) -> {
            Path file = output.resolve("data/" + id.namespace() + "/" + registry.location().path() + "/" + id.path() + ".json");
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(toJson(value)) + "\n");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            written.add(file);
        }));
    }

    @SuppressWarnings("unchecked")
    private JsonObject toJson(Object value) {
        JsonObject json = new JsonObject();
        if (value instanceof Structure structure) {
            Identifier type = game.lookupOrThrow(Registries.STRUCTURE_TYPE).getKey(structure.type());
            json.addProperty("type", type.toString());
            ((MapCodec<Structure>) structure.type().codec()).encoder().apply(structure).entrySet()
                    .forEach(field -> json.add(field.getKey(), field.getValue()));
        } else if (value instanceof StructureSet set) {
            JsonObject entry = new JsonObject();
            entry.addProperty("structure", set.structure().key().location().toString());
            entry.addProperty("weight", 1);
            JsonArray structures = new JsonArray();
            structures.add(entry);
            json.add("structures", structures);
            RandomSpreadStructurePlacement spread = set.placement();
            JsonObject placement = new JsonObject();
            placement.addProperty("type", "minecraft:random_spread");
            placement.addProperty("spacing", spread.spacing());
            placement.addProperty("separation", spread.separation());
            placement.addProperty("spread_type", spread.spreadType().name().toLowerCase(Locale.ROOT));
            placement.addProperty("salt", spread.salt());
            json.add("placement", placement);
        }
        // An entry that is neither a structure nor a structure set comes out as an empty object,
        // while the game encodes the entries of each registry with that registry's own codec.
        return json;
    }
}
