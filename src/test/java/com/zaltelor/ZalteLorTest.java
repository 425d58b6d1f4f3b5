/*
 * Checks, after the Game host has loaded the mod, that each registry holds the exact objects the
 * mod's holders give, and that the creative tab shows only the power fruit under the names in the
 * lang file.
 */
package com.zaltelor;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltelor.item.PowerFood;
import com.zaltelor.worldgen.ModStructures;

import example.Game;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ZalteLorTest {
    @Test
    void loadingTheModRegistersItsFourEntries() throws Exception {
        Game game = new Game();
        // assertSame rather than assertEquals: the lookup by id must return the very instance that
        // the mod's holder returns.
        assertSame(ZalteLor.POWER_FRUIT.get(), game.get(Registries.ITEM, "power_fruit"));
        assertSame(ZalteLor.POWER_TAB.get(), game.get(Registries.CREATIVE_MODE_TAB, "power_tab"));
        assertSame(ModStructures.POWER_DUNGEON_TYPE.get(), game.get(Registries.STRUCTURE_TYPE, "power_dungeon"));
        assertSame(ModStructures.POWER_DUNGEON_PIECE_TYPE.get(), game.get(Registries.STRUCTURE_PIECE, "power_dungeon_piece"));
        assertInstanceOf(PowerFood.class, ZalteLor.POWER_FRUIT.get());
        assertEquals(16, ZalteLor.POWER_FRUIT.get().getDefaultMaxStackSize());
    }

    @Test
    void theTabListsThePowerFruitWithTheNamesFromTheLangFile() throws Exception {
        List<ItemStack> items = new Game().tab();
        assertEquals(List.of(ZalteLor.POWER_FRUIT.get()), items.stream().map(ItemStack::getItem).toList());
        // A key missing from the lang file would print as the raw description id, so this also
        // checks the lang entry.
        assertEquals("Power Fruit", Game.name(items.get(0).getItem()));
        assertEquals("ZalteLor", ZalteLor.POWER_TAB.get().getDisplayName().getString());
        assertSame(ZalteLor.POWER_FRUIT.get(), ZalteLor.POWER_TAB.get().getIconItem().getItem());
    }
}
