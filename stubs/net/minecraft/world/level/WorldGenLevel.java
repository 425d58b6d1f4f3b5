// Stand-in for Minecraft's WorldGenLevel: block states by position, a 27-slot container for each chest,
// and the server level and registries behind them.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WorldGenLevel {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Container> containers = new HashMap<>();
    private final Level level;
    private final RegistryAccess registries;

    public WorldGenLevel(Level level, RegistryAccess registries) {
        this.level = level;
        this.registries = registries;
    }

    public Level getLevel() { return level; }

    public RegistryAccess registryAccess() { return registries; }

    /** A chest gets a new, empty container; any other block drops the one that was there. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        if (state.block() == Blocks.CHEST) containers.put(pos, new Container(27));
        else containers.remove(pos);
        return true;
    }

    public Object getBlockEntity(BlockPos pos) { return containers.get(pos); }
}
