/*
 * Registers the glowberry_vendor block entity type in the theunknownmod namespace through a
 * deferred register. The type links GlowberryVendorBlockEntity's constructor to the
 * GLOWBERRY_VENDOR block. register must be called with an event bus before the entry exists.
 */
package net.elvador.theunknownmod.block.entity;

import net.elvador.theunknownmod.block.ModBlocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "theunknownmod");

    public static final RegistryObject<BlockEntityType<GlowberryVendorBlockEntity>> GLOWBERRY_VENDOR =
            BLOCK_ENTITIES.register("glowberry_vendor",
                    () -> BlockEntityType.Builder.m_155273_(GlowberryVendorBlockEntity::new, ModBlocks.GLOWBERRY_VENDOR.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
