// Stand-in for Minecraft's Attributes: the attributes this mod sets, by name.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final String MAX_HEALTH = "max_health";
    public static final String ATTACK_DAMAGE = "attack_damage";
    public static final String ARMOR = "armor";
    public static final String ARMOR_TOUGHNESS = "armor_toughness";
    public static final String FOLLOW_RANGE = "follow_range";
    public static final String KNOCKBACK_RESISTANCE = "knockback_resistance";
}
