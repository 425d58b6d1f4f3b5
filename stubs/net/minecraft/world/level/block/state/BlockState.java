// Stand-in for Minecraft's BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Map<String, Object> values) {
    /**
     * Accepts any property name, while the game throws for a property the block does not have.
     */
    public BlockState setValue(String property, Object value) {
        Map<String, Object> changed = new TreeMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() { return block.name() + (values.isEmpty() ? "" : values.toString()); }
}
