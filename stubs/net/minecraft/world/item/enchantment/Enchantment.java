// Stand-in for Minecraft's Enchantment: the value of an enchantment registry entry.
package net.minecraft.world.item.enchantment;

public final class Enchantment {}
