// Stand-in for Minecraft's Items: the game's items that this mod hands out.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item ENCHANTED_GOLDEN_APPLE = item("enchanted_golden_apple");
    public static final Item ENCHANTED_BOOK = item("enchanted_book");
    public static final Item BOW = item("bow");
    public static final Item DIAMOND = item("diamond");
    public static final Item NETHERITE_INGOT = item("netherite_ingot");
    public static final Item GOLD_INGOT = item("gold_ingot");
    public static final Item LAPIS_LAZULI = item("lapis_lazuli");
    public static final Item DIAMOND_SWORD = item("diamond_sword");
    public static final Item DIAMOND_HELMET = item("diamond_helmet");
    public static final Item DIAMOND_CHESTPLATE = item("diamond_chestplate");
    public static final Item DIAMOND_LEGGINGS = item("diamond_leggings");
    public static final Item DIAMOND_BOOTS = item("diamond_boots");
    public static final Item NETHERITE_SWORD = item("netherite_sword");
    public static final Item NETHERITE_HELMET = item("netherite_helmet");
    public static final Item NETHERITE_CHESTPLATE = item("netherite_chestplate");
    public static final Item NETHERITE_LEGGINGS = item("netherite_leggings");
    public static final Item NETHERITE_BOOTS = item("netherite_boots");

    /**
     * Every item here keeps the default stack limit of 64, while in the game the enchanted book,
     * the bow and these swords and armor pieces stack to one.
     */
    private static Item item(String name) {
        return new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name))));
    }
}
