/*
 * Registers this mod's potions with Forge through a deferred register in the "theunknownmod"
 * namespace; register must be handed the event bus so the entries below are created when Forge
 * runs registration.
 */
package net.elvador.theunknownmod.potion;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "theunknownmod");

    /**
     * The supplier defers the ModMobEffects.VEXOTOXIN lookup until registration; 900 ticks is 45
     * seconds of the effect at amplifier 0.
     */
    public static final RegistryObject<Potion> VEXOTOXIN_POTION = POTIONS.register("vexotoxin_potion",
            () -> new Potion(new MobEffectInstance(ModMobEffects.VEXOTOXIN.get(), 900, 0)));

    public static void register(IEventBus eventBus){
        POTIONS.register(eventBus);
    }
}
