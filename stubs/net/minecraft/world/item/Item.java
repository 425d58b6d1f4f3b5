// Stand-in for Minecraft's Item: its id and stack size limit, from its properties.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public static class Properties {
        private int maxStackSize = 64;
        private ResourceKey<Item> id;

        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
    }

    private final Properties properties;

    /**
     * Keeps the properties without reading the id, while the game's constructor needs the id at
     * once and fails when none was set.
     */
    public Item(Properties properties) { this.properties = properties; }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public int getDefaultMaxStackSize() { return properties.maxStackSize; }

    public String getDescriptionId() {
        return "item." + properties.id.location().namespace() + "." + properties.id.location().path();
    }

    @Override
    public String toString() { return properties.id.location().toString(); }
}
