// Stand-in for Minecraft's ItemStack: an item, a count and the enchantments on it.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    public final Map<Identifier, Integer> enchantments = new LinkedHashMap<>();
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public void shrink(int amount) { count -= amount; }

    /**
     * Stores the level under the enchantment's id, replacing any earlier level, while the game
     * keeps the higher of the two and skips levels below one.
     */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.put(enchantment.key().location(), level);
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + item + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
