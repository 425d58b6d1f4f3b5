// The example: it plays the game's part, since Minecraft and NeoForge cannot be had here. It loads the mod as the
// game does, then runs the one command it is given.
package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.ZalteLor;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Game {
    /** The game's registries: its biome tag and enchantments, and what the mod registers. */
    public final RegistryAccess registries = new RegistryAccess(null);
    private final String modId = ZalteLor.class.getAnnotation(Mod.class).value();
    private final IEventBus bus = BusBuilder.builder().build();

    /** Constructs the @Mod class with the mod bus, then posts registration and common setup. */
    public Game() throws IOException {
        registries.registry(Registries.BIOME).tags.add(BiomeTags.IS_OVERWORLD);
        Enchantments.ALL.forEach(key -> registries.registry(Registries.ENCHANTMENT).entries.put(key.location(), new Enchantment()));
        Component.loadLanguage(modId);
        new ZalteLor(bus);
        // One RegisterEvent carries every registry here, while NeoForge posts a separate
        // RegisterEvent for each registry.
        bus.post(new RegisterEvent(registries));
        bus.post(new FMLCommonSetupEvent());
    }

    public static void main(String[] args) throws IOException {
        Game game = new Game();
        switch (args.length == 0 ? "" : args[0]) {
            case "" -> game.registries.registries.forEach((key, registry) -> registry.entries.keySet().stream()
                    .filter(id -> id.namespace().equals(game.modId)).forEach(id -> System.out.println(key.location().path() + " " + id)));
            case "tab" -> game.tab();
            case "use" -> game.use(Integer.parseInt(args[1]), args.length > 2 && args[2].equals("client"));
            case "dungeon" -> {
                int surfaceY = Integer.parseInt(args[3]), minY = args.length > 4 ? Integer.parseInt(args[4]) : -64;
                List<StructurePiece> pieces = game.dungeonPieces(Integer.parseInt(args[1]), Integer.parseInt(args[2]), surfaceY, minY);
                print(game.generate(pieces, chunks(pieces), new ChunkGenerator(surfaceY), minY));
            }
            case "data" -> game.data(Path.of(args[1]));
            default -> System.out.println("commands: tab | use COUNT [client] | dungeon CHUNK_X CHUNK_Z SURFACE_Y [MIN_Y] | data OUT_DIR");
        }
    }

    public <T> T get(ResourceKey<? extends Registry<T>> registry, String name) {
        return registries.lookupOrThrow(registry).entries.get(Identifier.fromNamespaceAndPath(modId, name));
    }

    public static String name(Item item) { return Component.translatable(item.getDescriptionId()).getString(); }

    /** Posts the tab-contents event and builds power_tab's items, as the creative screen does. */
    public List<ItemStack> tab() {
        CreativeModeTab tab = get(Registries.CREATIVE_MODE_TAB, "power_tab");
        bus.post(new BuildCreativeModeTabContentsEvent());
        List<ItemStack> items = tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        System.out.println("title: " + tab.getDisplayName().getString() + "\nicon: " + name(tab.getIconItem().getItem()));
        items.forEach(stack -> System.out.println("item: " + name(stack.getItem())));
        return items;
    }

    private void use(int count, boolean client) {
        Item fruit = get(Registries.ITEM, "power_fruit");
        Player player = new Player();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(fruit, count));
        String result = "result: " + fruit.use(new Level(client), player, InteractionHand.MAIN_HAND);
        player.effects.values().forEach(e -> System.out.println("effect: " + e.effect() + " amplifier " + e.amplifier() + " for " + e.duration() + " ticks"));
        System.out.println("hand: " + player.getItemInHand(InteractionHand.MAIN_HAND));
        System.out.println("cooldown: " + player.getCooldowns().ticks.get(fruit) + " ticks\n" + result);
    }

    /**
     * Loads the shipped structure through its registered type's codec, asks it for a generation point in the chunk of
     * a flat world, then saves the pieces and rebuilds them through their registered type.
     */
    public List<StructurePiece> dungeonPieces(int chunkX, int chunkZ, int surfaceY, int minY) throws IOException {
        JsonObject json;
        try (Reader reader = new InputStreamReader(Game.class.getResourceAsStream("/data/zaltelor/worldgen/structure/power_dungeon.json"), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Structure structure = registries.lookupOrThrow(Registries.STRUCTURE_TYPE).entries
                .get(Identifier.parse(json.get("type").getAsString())).codec().decoder().apply(json);
        Structure.GenerationStub stub = structure.findGenerationPoint(new Structure.GenerationContext(
                new ChunkPos(chunkX, chunkZ), new ChunkGenerator(surfaceY), () -> minY, new RandomState())).orElseThrow();
        System.out.println("centre: " + stub.position());
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.generator().accept(builder);
        StructurePieceSerializationContext context = new StructurePieceSerializationContext(registries);
        // The pieces are saved and reloaded once before any chunk is processed; the game reloads
        // them only when it reads a structure start back from disk.
        return builder.pieces.stream().map(piece -> piece.createTag(context)).map(tag -> registries.lookupOrThrow(Registries.STRUCTURE_PIECE)
                .entries.get(Identifier.parse(tag.getString("id").orElseThrow())).load(context, tag)).toList();
    }

    public static List<ChunkPos> chunks(List<StructurePiece> pieces) {
        List<ChunkPos> chunks = new ArrayList<>();
        for (StructurePiece piece : pieces) {
            BoundingBox b = piece.getBoundingBox();
            System.out.printf("box: %s, %d x %d x %d%n", b, b.maxX() - b.minX() + 1, b.maxY() - b.minY() + 1, b.maxZ() - b.minZ() + 1);
            for (int x = b.minX() >> 4; x <= b.maxX() >> 4; x++)
                for (int z = b.minZ() >> 4; z <= b.maxZ() >> 4; z++)
                    if (!chunks.contains(new ChunkPos(x, z))) chunks.add(new ChunkPos(x, z));
        }
        return chunks;
    }

    /** Post-processes the pieces for each chunk in turn, with that chunk's box, on a new server level. */
    public WorldGenLevel generate(List<StructurePiece> pieces, List<ChunkPos> chunks, ChunkGenerator generator, int minY) {
        WorldGenLevel level = new WorldGenLevel(new Level(false), registries);
        for (ChunkPos chunk : chunks) {
            // The box is a fixed 384 layers up from minY, where the game takes the height from the
            // level.
            BoundingBox box = new BoundingBox(chunk.x() << 4, minY, chunk.z() << 4, (chunk.x() << 4) + 15, minY + 383, (chunk.z() << 4) + 15);
            // Each piece gets a new random seeded 0 in every chunk, unlike the game, which seeds
            // post-processing from the world seed and the chunk.
            pieces.forEach(piece -> piece.postProcess(level, new StructureManager(), generator, RandomSource.create(0), box, chunk,
                    new BlockPos(box.minX(), minY, box.minZ())));
        }
        return level;
    }

    private static void print(WorldGenLevel level) {
        TreeMap<String, Integer> counts = new TreeMap<>();
        level.blocks.forEach((pos, state) -> {
            counts.merge(state.toString(), 1, Integer::sum);
            if (level.getBlockEntity(pos) instanceof Container chest) System.out.println("chest at " + pos + ": " + chest.items.stream()
                    .filter(stack -> !stack.isEmpty()).map(stack -> "[" + chest.items.indexOf(stack) + "] " + stack).toList());
        });
        System.out.println("blocks: " + counts);
        for (Mob mob : level.entities) {
            System.out.printf("%s at %.1f %.1f %.1f: health %.0f, damage %.0f, armor %.0f, gear %s%n", mob.type.name(), mob.x, mob.y, mob.z,
                    mob.health, mob.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), mob.getAttribute(Attributes.ARMOR).getValue(), mob.equipment);
        }
        System.out.println("guardians: " + level.entities.size());
    }

    /** Posts the server and client data-generation events with the output folder. */
    public List<Path> data(Path out) {
        List<Path> written = new ArrayList<>();
        for (GatherDataEvent event : List.of(new GatherDataEvent.Server(registries, out), new GatherDataEvent.Client(registries, out))) {
            bus.post(event);
            event.written.stream().filter(file -> !written.contains(file)).forEach(written::add);
        }
        written.forEach(file -> System.out.println("wrote " + file));
        return written;
    }
}
