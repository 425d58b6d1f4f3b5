/*
 * Generates an underground dungeon entirely in code, writing blocks one chunk at a time.
 * postProcess first fills a solid cobbled-deepslate box around center. It then carves a maze and
 * six rectangular rooms out of it, and only then adds lights, chests and equipped mobs, since
 * carving would erase anything placed earlier. All positions are offsets from center, which is the
 * piece's only state and is saved to NBT. Each step is clipped to the chunk being generated. The
 * maze random is seeded from center alone, so every chunk computes the same layout and writes only
 * its own slice of it.
 */
package com.zaltelor.worldgen;

import com.zaltelor.ZalteLor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/**
 * An underground maze dungeon: a deepslate shell with a maze carved through
 * it, several rooms, loot chests and buffed guardians. Every block is placed
 * by code, so there is no dependency on any NBT template file.
 */
public class PowerDungeonPiece extends StructurePiece
{
    /**
     * STONE fills the whole shell and AIR, which is cave air, is what every carving step writes.
     */
    private static final BlockState STONE = Blocks.COBBLED_DEEPSLATE.defaultBlockState();
    private static final BlockState BRICK = Blocks.DEEPSLATE_BRICKS.defaultBlockState();
    private static final BlockState AIR = Blocks.CAVE_AIR.defaultBlockState();
    private static final BlockState GLOW = Blocks.GLOWSTONE.defaultBlockState();
    /**
     * Hanging is set because the lantern sits at the top of the passage, directly under the solid
     * roof at y 4.
     */
    private static final BlockState LANTERN_HANGING =
            Blocks.LANTERN.defaultBlockState().setValue(LanternBlock.HANGING, true);

    /**
     * Half extents of the shell: dx runs -20..20 (41 blocks) and dz -14..14 (29 blocks). The maze
     * uses only dx -10..10 and dz -6..6, so a solid border surrounds it.
     */
    private static final int HALF_X = 20;
    private static final int HALF_Z = 14;
    /**
     * The shell runs from one block below the center to four above. makeBox uses both, so the box
     * holds the shell.
     */
    private static final int SHELL_MIN_Y = -1;
    private static final int SHELL_MAX_Y = 4;
    /**
     * Top layer of carved air; y 4 stays as roof, which is where glowstone goes.
     */
    private static final int CEIL_Y = 3;
    /**
     * Cells are two blocks apart, so 11 columns span dx -10..10 and 7 rows span dz -6..6.
     */
    private static final int MAZE_COLS = 11;
    private static final int MAZE_ROWS = 7;

    /**
     * Anchor for every offset in this piece; written by addAdditionalSaveData and read back by the
     * tag constructor.
     */
    private final BlockPos center;

    public PowerDungeonPiece(BlockPos center)
    {
        // The box is derived from center with the same constants the shell uses, so the piece's
        // bounds match what it writes.
        super(ModStructures.POWER_DUNGEON_PIECE_TYPE.get(), 0, makeBox(center));
        this.center = center;
    }

    public PowerDungeonPiece(CompoundTag tag)
    {
        super(ModStructures.POWER_DUNGEON_PIECE_TYPE.get(), tag);
        // A tag without "center" yields the origin.
        int[] center = tag.getIntArray("center").orElse(new int[] {0, 0, 0});
        this.center = new BlockPos(center[0], center[1], center[2]);
    }

    private static BoundingBox makeBox(BlockPos center)
    {
        return new BoundingBox(
                center.getX() - HALF_X, center.getY() + SHELL_MIN_Y, center.getZ() - HALF_Z,
                center.getX() + HALF_X, center.getY() + SHELL_MAX_Y, center.getZ() + HALF_Z
        );
    }

    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag)
    {
        // Saved as three ints in x, y, z order, the order the tag constructor reads them back.
        tag.putIntArray("center", new int[]{ center.getX(), center.getY(), center.getZ() });
    }

    @Override
    public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                            RandomSource random, BoundingBox chunkBB, ChunkPos chunkPos, BlockPos referencePos)
    {
        // Chunks that don't touch the dungeon return at once, without seeding or walking the maze.
        if (!chunkBB.intersects(this.boundingBox)) return;

        // Order matters. Carving must follow the shell, and lights and chests must follow carving,
        // because carveOpen writes air over y 0..3, where chests (y 0) and lanterns (y 3) sit.
        fillShell(level, chunkBB);
        // Deterministic seed based on center position so every chunk that might
        // produce a part of the maze sees the same pattern.
        RandomSource mazeRandom = RandomSource.create(mazeSeed());
        buildMaze(level, chunkBB, mazeRandom);
        carveRooms(level, chunkBB);
        placeLighting(level, chunkBB);
        // mazeRandom is shared with the maze. buildMaze makes the same draws in every chunk,
        // because its draws don't depend on chunkBB, so the decoy choices here come out the same
        // in each chunk.
        placeChests(level, chunkBB, mazeRandom);
        spawnGuardians(level, chunkBB, mazeRandom);
    }

    /**
     * Depends only on center x and z, not on y or the world seed. The long products may overflow
     * and wrap, but they wrap the same way every time, so the seed stays deterministic.
     */
    private long mazeSeed()
    {
        long x = center.getX();
        long z = center.getZ();
        return x * 341873128712L ^ z * 132897987541L;
    }

    private void fillShell(WorldGenLevel level, BoundingBox chunkBB)
    {
        // Each chunk writes only the shell blocks inside chunkBB; together the chunks produce the
        // whole shell.
        for (int y = SHELL_MIN_Y; y <= SHELL_MAX_Y; y++)
        {
            for (int dx = -HALF_X; dx <= HALF_X; dx++)
            {
                for (int dz = -HALF_Z; dz <= HALF_Z; dz++)
                {
                    BlockPos pos = center.offset(dx, y, dz);
                    if (!chunkBB.isInside(pos)) continue;
                    setBlock(level, pos, STONE);
                }
            }
        }
    }

    /**
     * Recursive-backtracker maze over an 11x7 grid (cells at dx = -10
     * + col*2, dz = -6 + row*2). Each cell is guaranteed to be part of
     * a perfect-maze spanning tree: every cell reachable from every
     * other via exactly one path.
     */
    private void buildMaze(WorldGenLevel level, BoundingBox chunkBB, RandomSource random)
    {
        // Holds a depth-first walk: visited marks cells already claimed, and stack holds the
        // current path of cells as (col, row) pairs.
        boolean[][] visited = new boolean[MAZE_COLS][MAZE_ROWS];
        // 77 entries suffice because a cell is marked visited before it is pushed, so no cell is
        // pushed twice.
        int[][] stack = new int[MAZE_COLS * MAZE_ROWS][2];
        int top = 0;

        // Start at (0, 0).
        stack[top][0] = 0;
        stack[top][1] = 0;
        top++;
        visited[0][0] = true;

        int[][] dirs = {{0, 1}, {0, -1}, {1, 0}, {-1, 0}};

        while (top > 0)
        {
            int[] cur = stack[top - 1];
            int c = cur[0];
            int r = cur[1];

            // A cell is carved again each time it returns to the top after backtracking; writing
            // air twice changes nothing.
            carveCell(level, chunkBB, c, r);

            // Gather unvisited in-bounds neighbors.
            int[][] neighbors = new int[4][2];
            int n = 0;
            for (int[] d : dirs)
            {
                int nc = c + d[0];
                int nr = r + d[1];
                // Neighbors outside the 11 by 7 grid are skipped.
                if (nc < 0 || nc >= MAZE_COLS || nr < 0 || nr >= MAZE_ROWS) continue;
                if (visited[nc][nr]) continue;
                neighbors[n][0] = nc;
                neighbors[n][1] = nr;
                n++;
            }

            if (n > 0)
            {
                // A number is drawn only when a choice exists, so the seed alone fixes the
                // sequence of draws.
                int[] pick = neighbors[random.nextInt(n)];
                carveConnector(level, chunkBB, c, r, pick[0], pick[1]);
                visited[pick[0]][pick[1]] = true;
                stack[top][0] = pick[0];
                stack[top][1] = pick[1];
                top++;
            }
            else
            {
                // Dead end: pop and backtrack. The loop ends once the stack is empty, after all 77
                // cells have been visited and carved.
                top--;
            }
        }
    }

    private void carveCell(WorldGenLevel level, BoundingBox chunkBB, int col, int row)
    {
        carveOpen(level, chunkBB, cellDx(col), cellDz(row));
    }

    private void carveConnector(WorldGenLevel level, BoundingBox chunkBB, int c1, int r1, int c2, int r2)
    {
        // Adjacent cells differ by 2 on one axis, so the midpoint is an exact block. For example,
        // cells (0,0) and (1,0) sit at dx -10 and -8, giving a connector at dx -9, dz -6.
        int midX = (cellDx(c1) + cellDx(c2)) / 2;
        int midZ = (cellDz(r1) + cellDz(r2)) / 2;
        carveOpen(level, chunkBB, midX, midZ);
    }

    /**
     * Column 0 maps to dx -10 and column 10 to dx 10; rows map the same way to dz -6..6.
     */
    private int cellDx(int col) { return -10 + col * 2; }

    private int cellDz(int row) { return -6 + row * 2; }

    private void carveOpen(WorldGenLevel level, BoundingBox chunkBB, int dx, int dz)
    {
        // Opens a four-block-high column from y 0 to 3, leaving the floor at y -1 and the roof at
        // y 4 solid.
        for (int y = FLOOR_Y; y <= CEIL_Y; y++)
        {
            BlockPos pos = center.offset(dx, y, dz);
            if (!chunkBB.isInside(pos)) continue;
            setBlock(level, pos, AIR);
        }
    }

    /**
     * Only methods read this constant, so declaring it after its uses changes nothing.
     */
    private static final int FLOOR_Y = 0;

    /**
     * Every rectangle contains at least one maze cell, for example the hub covers cell (0,0), so
     * each room joins the maze and can be reached.
     */
    private void carveRooms(WorldGenLevel level, BoundingBox chunkBB)
    {
        // Guarded wing.
        carveRoom(level, chunkBB, -4, -1, -6, -4);
        // Library / side room (west).
        carveRoom(level, chunkBB, -10, -8, -2, 1);
        // Library back.
        carveRoom(level, chunkBB, 6, 9, -6, -3);
        // Treasure chamber (east).
        carveRoom(level, chunkBB, 8, 10, 3, 5);
        // Central hub.
        carveRoom(level, chunkBB, -2, 2, -2, 0);
        // Power Fruit chamber.
        carveRoom(level, chunkBB, -3, 3, 4, 6);
    }

    /**
     * Both bounds are inclusive; if x2 < x1 or z2 < z1, nothing is carved.
     */
    private void carveRoom(WorldGenLevel level, BoundingBox chunkBB, int x1, int x2, int z1, int z2)
    {
        for (int dx = x1; dx <= x2; dx++)
        {
            for (int dz = z1; dz <= z2; dz++)
            {
                carveOpen(level, chunkBB, dx, dz);
            }
        }
    }

    private void placeLighting(WorldGenLevel level, BoundingBox chunkBB)
    {
        // Glowstone in the ceiling above every cell, a hanging lantern on every third.
        for (int c = 0; c < MAZE_COLS; c++)
        {
            for (int r = 0; r < MAZE_ROWS; r++)
            {
                int dx = cellDx(c);
                int dz = cellDz(r);
                // Glowstone replaces the roof block directly above each cell.
                setIfInside(level, chunkBB, dx, SHELL_MAX_Y, dz, GLOW);
                // Puts a lantern on cells where col + row is divisible by 3, such as (0,0), (1,2)
                // and (3,0).
                if ((c + r) % 3 == 0)
                {
                    setIfInside(level, chunkBB, dx, CEIL_Y, dz, LANTERN_HANGING);
                }
            }
        }
        // Light the rooms independently of the maze cell grid.
        int[][] rooms = {
            {-4, -4, -2, -5},
            {-9, -1, 3, -6},
            {7, -3, 6, -6},
            {9, 3, 3, 9},
            {0, -1, 3, 0},
            {0, 5, 3, 1},
        };
        for (int[] room : rooms)
        {
            int rx = room[0], rz = room[1], rw = room[2], rh = room[3];
            setIfInside(level, chunkBB, rx, SHELL_MAX_Y, rz, GLOW);
            setIfInside(level, chunkBB, rx + rw - 1, SHELL_MAX_Y, rz, GLOW);
            setIfInside(level, chunkBB, rx, SHELL_MAX_Y, rz + rh - 1, GLOW);
            setIfInside(level, chunkBB, rx + rw - 1, SHELL_MAX_Y, rz + rh - 1, GLOW);
            // Only the first corner also gets a lantern.
            setIfInside(level, chunkBB, rx, CEIL_Y, rz, LANTERN_HANGING);
        }
    }

    private void placeChests(WorldGenLevel level, BoundingBox chunkBB, RandomSource random)
    {
        // Loot chests in several rooms.
        spawnChest(level, chunkBB, -9, -1, false);   // west library
        spawnChest(level, chunkBB, 7, -3, false);    // library back
        spawnChest(level, chunkBB, 9, 4, false);     // treasure
        spawnChest(level, chunkBB, -3, -5, false);   // guarded wing
        spawnPowerChest(level, chunkBB, 0, 5);       // the prize

        // Scatter empty decoy chests, each with a two-in-three chance,
        // so the layout differs between dungeons.
        int[][] decoys = {
            {-10, -6}, {10, -6}, {-10, 6}, {10, 6},
            {0, -6}, {-6, 4}, {4, -2},
        };
        for (int[] d : decoys)
        {
            // Of the values 0, 1 and 2, two place a chest.
            if (random.nextInt(3) < 2)
            {
                spawnChest(level, chunkBB, d[0], d[1], true);
            }
        }
    }

    private void spawnChest(WorldGenLevel level, BoundingBox chunkBB, int dx, int dz, boolean empty)
    {
        BlockPos pos = center.offset(dx, FLOOR_Y, dz);
        if (!chunkBB.isInside(pos)) return;
        // Sets the block, then fetches its block entity. If that entity is not a Container, the
        // chest stays empty.
        level.setBlock(pos, Blocks.CHEST.defaultBlockState(), Block.UPDATE_CLIENTS);
        // Decoys stop here, leaving an empty chest.
        if (empty) return;
        if (level.getBlockEntity(pos) instanceof Container container)
        {
            fillRichChest(level, container);
        }
    }

    private void spawnPowerChest(WorldGenLevel level, BoundingBox chunkBB, int dx, int dz)
    {
        BlockPos pos = center.offset(dx, FLOOR_Y, dz);
        if (!chunkBB.isInside(pos)) return;
        level.setBlock(pos, Blocks.CHEST.defaultBlockState(), Block.UPDATE_CLIENTS);
        if (level.getBlockEntity(pos) instanceof Container container)
        {
            // Fills slots 0 and 2 and leaves slot 1 empty.
            container.setItem(0, new ItemStack(ZalteLor.POWER_FRUIT.get(), 2));
            container.setItem(2, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1));
        }
    }

    private void fillRichChest(WorldGenLevel level, Container container)
    {
        // slot++ fills slots 0 to 8 in order with nine stacks.
        int slot = 0;
        // Enchanted books.
        ItemStack book1 = new ItemStack(Items.ENCHANTED_BOOK, 1);
        book1.enchant(holder(level, Enchantments.SHARPNESS), 5);
        container.setItem(slot++, book1);
        ItemStack book2 = new ItemStack(Items.ENCHANTED_BOOK, 1);
        book2.enchant(holder(level, Enchantments.PROTECTION), 4);
        container.setItem(slot++, book2);
        ItemStack book3 = new ItemStack(Items.ENCHANTED_BOOK, 1);
        book3.enchant(holder(level, Enchantments.MENDING), 1);
        container.setItem(slot++, book3);
        // Enchanted gear.
        ItemStack netheriteChest = new ItemStack(Items.NETHERITE_CHESTPLATE, 1);
        netheriteChest.enchant(holder(level, Enchantments.PROTECTION), 4);
        netheriteChest.enchant(holder(level, Enchantments.UNBREAKING), 3);
        container.setItem(slot++, netheriteChest);
        ItemStack diamondBoots = new ItemStack(Items.DIAMOND_BOOTS, 1);
        diamondBoots.enchant(holder(level, Enchantments.FEATHER_FALLING), 4);
        container.setItem(slot++, diamondBoots);
        // Materials.
        container.setItem(slot++, new ItemStack(Items.DIAMOND, 8));
        container.setItem(slot++, new ItemStack(Items.NETHERITE_INGOT, 4));
        container.setItem(slot++, new ItemStack(Items.GOLD_INGOT, 16));
        container.setItem(slot++, new ItemStack(Items.LAPIS_LAZULI, 24));
    }

    /**
     * Resolves an enchantment key against the world's registry, as
     * {@code ItemStack.enchant(Holder, int)} needs a holder.
     */
    private Holder<Enchantment> holder(WorldGenLevel level, ResourceKey<Enchantment> key)
    {
        // getOrThrow throws if the key is not in the world's enchantment registry.
        return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
    }

    /**
     * Every guardian stands inside a carved room. The boss-tier mobs flank the power chest at (0,
     * 5).
     */
    private void spawnGuardians(WorldGenLevel level, BoundingBox chunkBB, RandomSource random)
    {
        // Boss chamber around the Power Fruit chest — two elite zombies
        // and an elite skeleton.
        spawnGearedZombie(level, chunkBB, -1, 4, true);
        spawnBowSkeleton(level, chunkBB, 1, 5, true);
        spawnGearedZombie(level, chunkBB, 2, 4, true);

        // West library — a skeleton archer and a zombie.
        spawnBowSkeleton(level, chunkBB, -9, 0, false);
        spawnGearedZombie(level, chunkBB, -8, 1, false);

        // Library back and treasure chamber — a zombie and a skeleton each.
        spawnGearedZombie(level, chunkBB, 8, -4, false);
        spawnBowSkeleton(level, chunkBB, 7, -5, false);
        spawnGearedZombie(level, chunkBB, 9, 5, false);
        spawnBowSkeleton(level, chunkBB, 10, 3, false);

        // Guarded wing.
        spawnGearedZombie(level, chunkBB, -2, -5, false);

        // Central hub.
        spawnGearedZombie(level, chunkBB, 0, -1, false);
        spawnBowSkeleton(level, chunkBB, 1, 0, false);
    }

    /**
     * Skips guardians outside this chunk, creates a zombie, raises its stats, equips it, fills its
     * health and adds it to the world.
     */
    private void spawnGearedZombie(WorldGenLevel level, BoundingBox chunkBB, int dx, int dz, boolean bossTier)
    {
        // Each chunk spawns only the guardians that stand inside it, so each spawns once.
        if (!chunkBB.isInside(center.offset(dx, FLOOR_Y, dz))) return;
        // create needs the server level. If it is null, nothing spawns.
        var serverLevel = level.getLevel();
        if (serverLevel == null) return;
        Mob zombie = EntityTypes.ZOMBIE.create(serverLevel, EntitySpawnReason.STRUCTURE);
        if (zombie == null) return;

        // Heavy stat buff, stronger for the boss tier.
        buffMob(zombie, bossTier ? 240.0 : 150.0,
                bossTier ? 38.0 : 28.0,
                bossTier ? 24.0 : 14.0,
                bossTier ? 28.0 : 16.0);
        if (bossTier)
        {
            armor(zombie, Items.NETHERITE_HELMET, Enchantments.PROTECTION, 4, level);
            armor(zombie, Items.NETHERITE_CHESTPLATE, Enchantments.PROTECTION, 4, level);
            armor(zombie, Items.NETHERITE_LEGGINGS, Enchantments.PROTECTION, 4, level);
            armor(zombie, Items.NETHERITE_BOOTS, Enchantments.PROTECTION, 4, level);
            weapon(zombie, Items.NETHERITE_SWORD, Enchantments.SHARPNESS, 5, level);
        }
        else
        {
            armor(zombie, Items.DIAMOND_HELMET, Enchantments.PROTECTION, 3, level);
            armor(zombie, Items.DIAMOND_CHESTPLATE, Enchantments.PROTECTION, 3, level);
            weapon(zombie, Items.DIAMOND_SWORD, Enchantments.SHARPNESS, 4, level);
        }
        // Raising max health does not raise current health, so the mob is healed to the new
        // maximum; this must come after buffMob.
        zombie.setHealth(zombie.getMaxHealth());
        placeMob(level, zombie, center.offset(dx, FLOOR_Y, dz));
    }

    private void spawnBowSkeleton(WorldGenLevel level, BoundingBox chunkBB, int dx, int dz, boolean bossTier)
    {
        if (!chunkBB.isInside(center.offset(dx, FLOOR_Y, dz))) return;
        var serverLevel = level.getLevel();
        if (serverLevel == null) return;
        Mob skeleton = EntityTypes.SKELETON.create(serverLevel, EntitySpawnReason.STRUCTURE);
        if (skeleton == null) return;

        buffMob(skeleton, bossTier ? 180.0 : 110.0,
                bossTier ? 14.0 : 9.0,
                bossTier ? 20.0 : 12.0,
                bossTier ? 24.0 : 14.0);
        // Power only affects bow damage, which is why the skeleton's bow gets it.
        weapon(skeleton, Items.BOW, Enchantments.POWER, bossTier ? 5 : 4, level);
        if (bossTier)
        {
            armor(skeleton, Items.NETHERITE_HELMET, Enchantments.PROTECTION, 4, level);
        }
        skeleton.setHealth(skeleton.getMaxHealth());
        placeMob(level, skeleton, center.offset(dx, FLOOR_Y, dz));
    }

    // Make mobs durable, give them a wide follow range and knockback
    // resistance, and keep them from despawning.
    private void buffMob(Mob mob, double health, double damage, double armor, double armorToughness)
    {
        AttributeInstance h = mob.getAttribute(Attributes.MAX_HEALTH);
        if (h != null) h.setBaseValue(health);
        AttributeInstance d = mob.getAttribute(Attributes.ATTACK_DAMAGE);
        if (d != null) d.setBaseValue(damage);
        AttributeInstance a = mob.getAttribute(Attributes.ARMOR);
        if (a != null) a.setBaseValue(armor);
        AttributeInstance t = mob.getAttribute(Attributes.ARMOR_TOUGHNESS);
        if (t != null) t.setBaseValue(armorToughness);
        AttributeInstance f = mob.getAttribute(Attributes.FOLLOW_RANGE);
        if (f != null) f.setBaseValue(96.0);
        AttributeInstance k = mob.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
        if (k != null) k.setBaseValue(0.6);
        // Marks the mob as persistent so it is never despawned.
        mob.setPersistenceRequired();
    }

    /**
     * level is the enchantment level; world is used only to resolve the enchantment holder.
     */
    private void weapon(Mob mob, Item item, ResourceKey<Enchantment> ench, int level, WorldGenLevel world)
    {
        ItemStack stack = new ItemStack(item, 1);
        stack.enchant(holder(world, ench), level);
        mob.setItemSlot(EquipmentSlot.MAINHAND, stack);
        // Drop chance 0 means the weapon is never dropped on death.
        mob.setDropChance(EquipmentSlot.MAINHAND, 0.0F);
    }

    private void armor(Mob mob, Item item, ResourceKey<Enchantment> ench, int level, WorldGenLevel world)
    {
        ItemStack stack = new ItemStack(item, 1);
        stack.enchant(holder(world, ench), level);
        // The item decides the slot; an item that slotFor doesn't list ends up in the main hand.
        EquipmentSlot slot = slotFor(item);
        mob.setItemSlot(slot, stack);
        mob.setDropChance(slot, 0.0F);
    }

    private EquipmentSlot slotFor(Item item)
    {
        if (item == Items.NETHERITE_HELMET || item == Items.DIAMOND_HELMET) return EquipmentSlot.HEAD;
        if (item == Items.NETHERITE_CHESTPLATE || item == Items.DIAMOND_CHESTPLATE) return EquipmentSlot.CHEST;
        if (item == Items.NETHERITE_LEGGINGS || item == Items.DIAMOND_LEGGINGS) return EquipmentSlot.LEGS;
        if (item == Items.NETHERITE_BOOTS || item == Items.DIAMOND_BOOTS) return EquipmentSlot.FEET;
        // Any item not listed falls back to the main hand.
        return EquipmentSlot.MAINHAND;
    }

    private void placeMob(WorldGenLevel level, Mob mob, BlockPos pos)
    {
        // Centers the mob on the block in x and z, standing on the floor layer.
        mob.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(mob);
    }

    private void setIfInside(WorldGenLevel level, BoundingBox chunkBB, int dx, int dy, int dz, BlockState state)
    {
        BlockPos pos = center.offset(dx, dy, dz);
        if (chunkBB.isInside(pos)) setBlock(level, pos, state);
    }

    /**
     * Uses UPDATE_CLIENTS as the only flag for every block this piece writes.
     */
    private void setBlock(WorldGenLevel level, BlockPos pos, BlockState state)
    {
        level.setBlock(pos, state, Block.UPDATE_CLIENTS);
    }

}
