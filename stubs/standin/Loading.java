// Stand-in host's loading sequence (not the real Forge loader): fires the registry and setup events in the game's order.
package standin;

import java.util.List;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegistryManager;

final class Loading {
    /** Renderer registrations, kept for the `render` command. */
    static EntityRenderersEvent.RegisterRenderers renderers;

    private Loading() {
    }

    static void fire(IEventBus modBus) {
        // The vanilla holders put their objects in the registries as they load.
        for (String holder : List.of("net.minecraft.sounds.SoundEvents", "net.minecraft.world.effect.MobEffects",
                "net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items")) {
            try {
                Class.forName(holder);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        RegistryManager.postRegisterEvents(modBus);
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        modBus.post(attributes);
        attributes.getAttributes().forEach(DefaultAttributes::put);
        SpawnPlacementRegisterEvent placements = new SpawnPlacementRegisterEvent();
        modBus.post(placements);
        placements.getPlacements().forEach((type, e) -> register(e));
        modBus.post(new RegisterCapabilitiesEvent());
        // Common and client setup both fire in this one process, where a dedicated server fires
        // only the common one.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        modBus.post(new EntityRenderersEvent.AddLayers());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void register(SpawnPlacementRegisterEvent.Entry e) {
        SpawnPlacements.m_21754_((net.minecraft.world.entity.EntityType) e.entityType(), e.placementType(), e.heightmap(),
                (SpawnPlacements.SpawnPredicate) e.predicate());
    }
}
