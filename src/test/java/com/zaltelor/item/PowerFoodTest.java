/*
 * Puts a stack of power fruit in a player's main hand and uses it once on a server or client
 * level. The helper checks the success and the cooldown that every case shares. Each test then
 * checks the effect map and the count left in the hand, with only the server side expected to
 * apply effects and consume a fruit.
 */
package com.zaltelor.item;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltelor.ZalteLor;

import example.Game;

import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class PowerFoodTest {
    /** A hand of COUNT fruit is used once; every use succeeds and puts the fruit on a 20-tick cooldown. */
    private static Player use(int count, boolean client) throws Exception {
        // Constructing a Game loads the mod and posts registration, which must happen before
        // POWER_FRUIT is read; the instance is not kept.
        new Game();
        Player player = new Player();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ZalteLor.POWER_FRUIT.get(), count));
        assertEquals(InteractionResult.SUCCESS, ZalteLor.POWER_FRUIT.get().use(new Level(client), player, InteractionHand.MAIN_HAND));
        assertEquals(20, player.getCooldowns().ticks.get(ZalteLor.POWER_FRUIT.get()));
        return player;
    }

    @Test
    void serverUseGivesTheNineEffectsAndConsumesOneFruit() throws Exception {
        Player player = use(3, false);
        Map<String, Integer> amplifiers = Map.of("health_boost", 9, "absorption", 9, "resistance", 4, "regeneration", 4,
                "fire_resistance", 0, "water_breathing", 0, "speed", 1, "jump_boost", 1, "saturation", 1);
        // Comparing key sets first makes an extra or missing effect fail before any amplifier is
        // checked.
        assertEquals(amplifiers.keySet(), player.effects.keySet());
        player.effects.values().forEach(effect -> {
            assertEquals(amplifiers.get(effect.effect()), effect.amplifier(), effect.effect());
            assertEquals(36000, effect.duration());
        });
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void theLastFruitLeavesTheHandEmpty() throws Exception {
        Player player = use(1, false);
        // assertSame: the emptied hand must hold the shared EMPTY stack, not a stack counted down
        // to zero.
        assertSame(ItemStack.EMPTY, player.getItemInHand(InteractionHand.MAIN_HAND));
        assertEquals(9, player.effects.size());
    }

    @Test
    void clientUseConsumesNothingAndGivesNoEffect() throws Exception {
        Player player = use(2, true);
        assertTrue(player.effects.isEmpty());
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }
}
