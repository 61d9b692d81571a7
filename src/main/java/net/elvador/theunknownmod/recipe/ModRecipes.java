/*
 * Holds a deferred register for recipe serializers in the "theunknownmod" namespace and attaches
 * it to the given event bus; no serializers are added to it here.
 */
package net.elvador.theunknownmod.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "theunknownmod");

    public static void register(IEventBus eventBus){
        SERIALIZERS.register(eventBus);
    }
}
