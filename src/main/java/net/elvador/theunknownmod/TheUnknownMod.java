/*
 * Builds the mod at load time. The constructor takes the mod event bus from the loading context,
 * passes it to ten register classes, starts GeckoLib and subscribes commonSetup to the same bus.
 * The network channel is not built in the constructor. It is built later, when the common setup
 * event fires, so any packet send must come after that event.
 */
package net.elvador.theunknownmod;

import net.elvador.theunknownmod.block.ModBlocks;
import net.elvador.theunknownmod.block.entity.ModBlockEntities;
import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.item.ModItems;
import net.elvador.theunknownmod.networking.ModMessages;
import net.elvador.theunknownmod.potion.ModPotions;
import net.elvador.theunknownmod.recipe.ModRecipes;
import net.elvador.theunknownmod.sound.ModSounds;
import net.elvador.theunknownmod.world.feature.ModConfiguredFeatures;
import net.elvador.theunknownmod.world.feature.ModPlacedFeatures;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import software.bernie.geckolib3.GeckoLib;

/**
 * The mod's entry point. Each register class hooks its deferred register to the mod bus here,
 * before the registry events run.
 */
@Mod("theunknownmod")
public class TheUnknownMod {

    public TheUnknownMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEntityTypes.register(modEventBus);
        ModMobEffects.register(modEventBus);
        ModPotions.register(modEventBus);
        ModSounds.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModConfiguredFeatures.register(modEventBus);
        ModPlacedFeatures.register(modEventBus);

        GeckoLib.initialize();

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers ModMessages.register until the setup event's parallel work is
        // finished and then runs it on the main thread, so the channel and its packet ids are
        // created once, in a fixed order.
        event.enqueueWork(ModMessages::register);
    }
}
