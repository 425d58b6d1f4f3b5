// Stand-in for Minecraft's zombie and skeleton types, with their attributes in the game.
package net.minecraft.world.entity;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;

import java.util.Map;

public final class EntityTypes {
    public static final EntityType ZOMBIE = new EntityType("zombie", Map.of(MAX_HEALTH, 20.0, ATTACK_DAMAGE, 3.0,
            ARMOR, 2.0, ARMOR_TOUGHNESS, 0.0, FOLLOW_RANGE, 35.0, KNOCKBACK_RESISTANCE, 0.0));
    public static final EntityType SKELETON = new EntityType("skeleton", Map.of(MAX_HEALTH, 20.0, ATTACK_DAMAGE, 2.0,
            ARMOR, 0.0, ARMOR_TOUGHNESS, 0.0, FOLLOW_RANGE, 16.0, KNOCKBACK_RESISTANCE, 0.0));
}
