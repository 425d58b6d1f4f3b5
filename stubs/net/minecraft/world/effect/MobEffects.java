// Stand-in for Minecraft's MobEffects: the effects this mod gives, by name.
package net.minecraft.world.effect;

/**
 * Each effect here is a plain name string, unlike the game, where each effect is a registered
 * holder of a mob effect.
 */
public final class MobEffects {
    public static final String HEALTH_BOOST = "health_boost";
    public static final String ABSORPTION = "absorption";
    public static final String RESISTANCE = "resistance";
    public static final String REGENERATION = "regeneration";
    public static final String FIRE_RESISTANCE = "fire_resistance";
    public static final String WATER_BREATHING = "water_breathing";
    public static final String SPEED = "speed";
    public static final String JUMP_BOOST = "jump_boost";
    public static final String SATURATION = "saturation";
}
