// Stand-in for Minecraft's StructurePiece: type, depth and box, saved to and read from a tag.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    private final StructurePieceType type;
    protected int genDepth;
    protected BoundingBox boundingBox;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.type = type;
        this.genDepth = genDepth;
        this.boundingBox = boundingBox;
    }

    protected StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.getInt("GD").orElse(0), box(tag.getIntArray("BB").orElseThrow()));
    }

    private static BoundingBox box(int[] b) { return new BoundingBox(b[0], b[1], b[2], b[3], b[4], b[5]); }

    public BoundingBox getBoundingBox() { return boundingBox; }

    /** The registered id of the type, the depth and the box, then what the piece adds. */
    public final CompoundTag createTag(StructurePieceSerializationContext context) {
        // Writes no orientation, while the game also stores the piece's facing under "O"; the id
        // also comes from the given registries here, not from the built-in registry.
        CompoundTag tag = new CompoundTag();
        tag.putString("id", context.registryAccess().lookupOrThrow(Registries.STRUCTURE_PIECE).getKey(type).toString());
        tag.putInt("GD", genDepth);
        BoundingBox b = boundingBox;
        tag.putIntArray("BB", new int[] {b.minX(), b.minY(), b.minZ(), b.maxX(), b.maxY(), b.maxZ()});
        addAdditionalSaveData(context, tag);
        return tag;
    }

    protected abstract void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                     RandomSource random, BoundingBox chunkBB, ChunkPos chunkPos, BlockPos referencePos);
}
