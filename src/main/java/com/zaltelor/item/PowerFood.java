/*
 * Consumable item: a right-click grants the user a long bundle of strong potion effects and uses
 * up one item. use() applies the effects and changes the stack on the server only. It shrinks the
 * held stack by one and clears the hand once the stack is empty. The one-second cooldown and the
 * success result are applied on both sides.
 */
package com.zaltelor.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PowerFood extends Item {

    /** Duration for potion effects: 30 minutes in ticks */
    public static final int EFFECT_DURATION = 20 * 60 * 30;

    /**
     * The id handed in by the item register becomes the item's resource key. The properties cap a
     * stack at 16.
     */
    public PowerFood(Identifier id) {
        super(new Item.Properties()
                .stacksTo(16)
                .setId(ResourceKey.create(Registries.ITEM, id)));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Effects and stack changes happen only on the server, so one use is never counted twice.
        if (!level.isClientSide()) {
            applyEffects(player);
            stack.shrink(1);
            if (stack.isEmpty()) {
                player.setItemInHand(hand, ItemStack.EMPTY);
            }
        }

        // Applied on both client and server, so neither side accepts another use within 20 ticks.
        player.getCooldowns().addCooldown(stack, 20); // Add 1 second cooldown
        return InteractionResult.SUCCESS;
    }

    private void applyEffects(Player player) {
        // Amplifiers count from zero, so 9 gives level X, 4 gives level V and 0 gives level I.
        player.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, EFFECT_DURATION, 9));
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, EFFECT_DURATION, 9));
        player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, EFFECT_DURATION, 4));
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, EFFECT_DURATION, 4));
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, EFFECT_DURATION, 0));
        player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, EFFECT_DURATION, 0));
        player.addEffect(new MobEffectInstance(MobEffects.SPEED, EFFECT_DURATION, 1));
        player.addEffect(new MobEffectInstance(MobEffects.JUMP_BOOST, EFFECT_DURATION, 1));
        player.addEffect(new MobEffectInstance(MobEffects.SATURATION, EFFECT_DURATION, 1));
    }
}
