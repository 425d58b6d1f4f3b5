// Stand-in for Minecraft's WorldGenLevel: block states by position, a 27-slot container for each chest,
// the entities that generation adds, and the server level and registries behind them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WorldGenLevel {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Mob> entities = new ArrayList<>();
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

    public boolean addFreshEntity(Mob mob) { return entities.add(mob); }
}
