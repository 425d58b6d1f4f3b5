// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class Mob {
    public final EntityType type;
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    public float health;
    public boolean persistenceRequired;
    public double x, y, z;
    private final Map<String, AttributeInstance> attributes = new HashMap<>();

    public Mob(EntityType type) {
        this.type = type;
        type.attributes().forEach((name, base) -> attributes.put(name, new AttributeInstance(base)));
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(String attribute) { return attributes.get(attribute); }

    public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }

    /**
     * Stores the value as given, while the game clamps health between zero and the max health.
     */
    public void setHealth(float health) { this.health = health; }

    public void setPersistenceRequired() { persistenceRequired = true; }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public void setDropChance(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
