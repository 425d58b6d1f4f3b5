/*
 * Entry point of the mod: its constructor attaches the item, creative-tab and structure registers
 * to the mod event bus and adds listeners for setup and data generation. The static fields declare
 * one item and one creative tab. The tab's icon and contents are that item. The registers only
 * fill their entries when the bus fires registration, so holders such as POWER_FRUIT can only be
 * read after that point.
 */
package com.zaltelor;

import com.mojang.logging.LogUtils;
import com.zaltelor.datagen.ModDataGen;
import com.zaltelor.item.PowerFood;
import com.zaltelor.worldgen.ModStructures;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(ZalteLor.MODID)
public class ZalteLor {
    /**
     * Namespace for every item, tab and structure key the mod creates, including the keys built in
     * ModStructures.
     */
    public static final String MODID = "zaltelor";
    public static final Logger LOGGER = LogUtils.getLogger();

    // === Items ===
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(MODID);

    // === Creative Mode Tabs ===
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // === The Power Fruit item ===
    public static final DeferredItem<Item> POWER_FRUIT =
            ITEMS.register("power_fruit", id -> new PowerFood(id));

    // === Our custom creative tab ===
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> POWER_TAB =
            CREATIVE_MODE_TABS.register("power_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.zaltelor"))
                    .icon(() -> new ItemStack(POWER_FRUIT.get()))
                    .displayItems((parameters, output) -> {
                        // Runs only when the tab's contents are built, which is after item
                        // registration, so the holder is already bound here.
                        output.accept(POWER_FRUIT.get());
                    }).build());

    /**
     * NeoForge passes in the mod's own event bus. Each deferred register has to be attached here,
     * during construction, before the registration events fire.
     */
    public ZalteLor(IEventBus modEventBus) {
        modEventBus.addListener(this::commonSetup);

        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Structure registries
        ModStructures.STRUCTURE_TYPES.register(modEventBus);
        // Structure pieces saved in chunk data are rebuilt through this registry, so it is
        // attached alongside the structure types.
        ModStructures.STRUCTURE_PIECE_TYPES.register(modEventBus);

        // Datagen hooks
        modEventBus.addListener(ModDataGen::onGatherDataServer);
        // Both sides of data generation feed the same structure bootstrap.
        modEventBus.addListener(ModDataGen::onGatherDataClient);

        modEventBus.addListener(this::addCreative);

    }

    /**
     * Runs once during common setup and only logs that the mod is active.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Power Fruit mod enabled.");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

}
