// Stand-in for Minecraft's Block: a named block type.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public record Block(String name) {
    public static final int UPDATE_CLIENTS = 2;

    public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }
}
