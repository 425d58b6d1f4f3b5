/*
 * Generates one power dungeon for chunk 0,0 of a flat world, with its surface at 64 and its floor
 * at -64, and inspects the blocks, block entities and mobs left in the level. That level is built
 * once and shared, so tests must only read it. Some tests build further dungeons or levels of
 * their own to check the centre's depth, independence from chunk order, and loading from a tag.
 */
package com.zaltelor.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltelor.ZalteLor;

import example.Game;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PowerDungeonTest {
    /**
     * The box spans x -12..28 and z -6..22, both centred on 8; y 34 is one above its bottom layer
     * 33, where the chests and the flood fill sit.
     */
    private static final BlockPos CENTRE = new BlockPos(8, 34, 8);
    private static Game game;
    private static List<StructurePiece> pieces;
    private static WorldGenLevel level;

    @BeforeAll
    static void generate() throws Exception {
        game = new Game();
        pieces = game.dungeonPieces(0, 0, 64, -64);
        level = generate(pieces, Game.chunks(pieces));
    }

    private static WorldGenLevel generate(List<StructurePiece> pieces, List<ChunkPos> chunks) {
        return game.generate(pieces, chunks, new ChunkGenerator(64), -64);
    }

    private static List<ItemStack> chest(WorldGenLevel level, BlockPos pos) {
        return ((Container) level.getBlockEntity(pos)).items;
    }

    @Test
    void aDungeonHasItsChestsAndTwelveGuardians() {
        assertEquals(new BoundingBox(-12, 33, -6, 28, 38, 22), pieces.get(0).getBoundingBox());
        List<ItemStack> fruitChest = chest(level, CENTRE.offset(0, 0, 5));
        assertEquals("2 zaltelor:power_fruit", fruitChest.get(0).toString());
        assertSame(Items.ENCHANTED_GOLDEN_APPLE, fruitChest.get(2).getItem());
        // These are the four loot chests; with the fruit chest at +5 z they make the five full
        // chests counted below.
        for (int[] at : new int[][] {{-9, -1}, {7, -3}, {9, 4}, {-3, -5}}) {
            List<ItemStack> loot = chest(level, CENTRE.offset(at[0], 0, at[1]));
            assertEquals(9, loot.stream().filter(stack -> !stack.isEmpty()).count());
            assertEquals("1 minecraft:enchanted_book {minecraft:sharpness=5}", loot.get(0).toString());
            assertEquals("{minecraft:protection=4, minecraft:unbreaking=3}", loot.get(3).enchantments.toString());
        }
        // Only those five may hold items, so a decoy with loot makes the count 6.
        long full = level.blocks.keySet().stream().filter(pos -> level.getBlockEntity(pos) instanceof Container chest
                && !chest.items.stream().allMatch(ItemStack::isEmpty)).count();
        assertEquals(5, full, "the decoys stay empty");

        List<Mob> guardians = level.entities;
        assertEquals(12, guardians.size());
        assertEquals(7, guardians.stream().filter(mob -> mob.type.name().equals("zombie")).count());
        // Bosses are the mobs with 180 health or more; the check below keeps them near the fruit
        // chest at z 13.
        List<Mob> bosses = guardians.stream().filter(mob -> mob.health >= 180).toList();
        assertEquals(3, bosses.size());
        bosses.forEach(boss -> assertTrue(Math.abs(boss.x - 8.5) <= 3 && boss.z >= 12 && boss.z <= 15, "in the fruit chamber"));
    }

    @Test
    void everyMazeCellIsOpenAndReachableFromTheHubOnTheFloor() {
        Set<BlockPos> reached = new HashSet<>(List.of(CENTRE));
        Deque<BlockPos> todo = new ArrayDeque<>(reached);
        while (!todo.isEmpty()) {
            BlockPos pos = todo.pop();
            // Flood fill over horizontal neighbours on the floor layer; a position is entered only
            // if the level recorded a block there other than cobbled deepslate.
            for (BlockPos next : List.of(pos.offset(1, 0, 0), pos.offset(-1, 0, 0), pos.offset(0, 0, 1), pos.offset(0, 0, -1))) {
                if (level.blocks.containsKey(next) && level.blocks.get(next).block() != Blocks.COBBLED_DEEPSLATE && reached.add(next)) {
                    todo.push(next);
                }
            }
        }
        // Cells lie every 2 blocks, 11 across x and 7 across z, 77 in all; each must be reached
        // and must also be open three blocks up.
        for (int dx = -10; dx <= 10; dx += 2) {
            for (int dz = -6; dz <= 6; dz += 2) {
                assertTrue(reached.contains(CENTRE.offset(dx, 0, dz)), dx + " " + dz);
                assertNotSame(Blocks.COBBLED_DEEPSLATE, level.blocks.get(CENTRE.offset(dx, 3, dz)).block());
            }
        }
    }

    @Test
    void theCentreIsClampedFiveAboveTheWorldFloor() throws Exception {
        // Chunk 3,-2 centres on x 56, z -24. Surface 30 puts the centre 30 below it at y 0, so
        // minY is -1; surface -50 would give -80, which is raised to -59, five above -64, so minY
        // is -60.
        assertEquals(-60, game.dungeonPieces(3, -2, -50, -64).get(0).getBoundingBox().minY());
        assertEquals(new BoundingBox(36, -1, -38, 76, 4, -10), game.dungeonPieces(3, -2, 30, -64).get(0).getBoundingBox());
    }

    @Test
    void theBlocksAreTheSameWhateverTheChunkOrder() {
        // Reversing the chunk order must give the same block map and still 12 mobs, so no chunk's
        // output may depend on an earlier chunk's.
        List<ChunkPos> reversed = new ArrayList<>(Game.chunks(pieces));
        Collections.reverse(reversed);
        WorldGenLevel other = generate(pieces, reversed);
        assertEquals(level.blocks, other.blocks);
        assertEquals(12, other.entities.size());
    }

    @Test
    void aTagWithoutACentreLoadsAtTheOrigin() {
        CompoundTag tag = new CompoundTag();
        // With only a box stored, the piece centres on the origin, so the fruit chest is at 0, 0,
        // 5, the same +5 z offset it has from CENTRE.
        tag.putIntArray("BB", new int[] {-20, -1, -14, 20, 4, 14});
        List<StructurePiece> origin = List.of(ModStructures.POWER_DUNGEON_PIECE_TYPE.get().load(null, tag));
        assertSame(ZalteLor.POWER_FRUIT.get(), chest(generate(origin, Game.chunks(origin)), new BlockPos(0, 0, 5)).get(0).getItem());
    }
}
