// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.world.level.Level;

public record EntityType(String name, Map<String, Double> attributes) {
    /**
     * Ignores both arguments and always builds a mob, where the game's create can return null.
     */
    public Mob create(Level level, EntitySpawnReason reason) { return new Mob(this); }
}
