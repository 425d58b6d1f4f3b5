/*
 * Places one dungeon piece per generation point. The point is the middle block of the chunk, set
 * about 30 blocks below the world-generation surface height and kept just above the world floor.
 * Its type and codec are looked up from ModStructures.
 */
package com.zaltelor.worldgen;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class PowerDungeonStructure extends Structure
{
    /**
     * simpleCodec serializes only the structure settings; this class adds no fields of its own.
     */
    public static final MapCodec<PowerDungeonStructure> CODEC = simpleCodec(PowerDungeonStructure::new);
    public static final int ROOM_SIZE = 7;
    public static final int DEPTH_BELOW_SURFACE = 30;

    public PowerDungeonStructure(StructureSettings settings)
    {
        super(settings);
    }

    @Override
    public Optional<GenerationStub> findGenerationPoint(GenerationContext context)
    {
        BlockPos center = onChunkCenterBottom(context);
        // The result is never empty, so every position the placement rules offer gets a dungeon,
        // built around the same center.
        return Optional.of(new GenerationStub(center, builder -> builder.addPiece(new PowerDungeonPiece(center))));
    }

    private static BlockPos onChunkCenterBottom(GenerationContext context)
    {
        int blockX = context.chunkPos().getMiddleBlockX();
        int blockZ = context.chunkPos().getMiddleBlockZ();
        int surfaceY = context.chunkGenerator().getFirstOccupiedHeight(
                blockX, blockZ, Heightmap.Types.WORLD_SURFACE_WG,
                context.heightAccessor(), context.randomState()
        );
        // Example: a surface at 70 gives y 40. With a minimum y of -64 and a surface at -40, the
        // result is max(-59, -70) = -59, which keeps the shell bottom at -60, inside the world.
        int y = Math.max(context.heightAccessor().getMinY() + 5, surfaceY - DEPTH_BELOW_SURFACE);
        return new BlockPos(blockX, y, blockZ);
    }

    @Override
    public StructureType<?> type()
    {
        return ModStructures.POWER_DUNGEON_TYPE.get();
    }
}
