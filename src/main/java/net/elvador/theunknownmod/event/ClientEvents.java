/*
 * Binds the listed entity types to their renderer constructors and two GeckoLib armour item
 * classes to their armour renderers. Both listeners are static methods that Forge finds through
 * the mod-bus subscriber annotation, so each runs when its event fires during client setup.
 * Dist.CLIENT keeps these classes from subscribing on a dedicated server.
 */
package net.elvador.theunknownmod.event;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.client.*;
import net.elvador.theunknownmod.item.client.CloakOfTheStagRenderer;
import net.elvador.theunknownmod.item.client.HelmOfTheStagRenderer;
import net.elvador.theunknownmod.item.custom.CloakOfTheStag;
import net.elvador.theunknownmod.item.custom.HelmOfTheStag;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

public class ClientEvents {

    /**
     * Subscribed to the Forge event bus on the client, but it has no handlers.
     */
    @Mod.EventBusSubscriber(modid = "theunknownmod", value = Dist.CLIENT)
    public static class ClientForgeEvents {

    }

    /**
     * Client-only mod-bus listeners, used for setup events: it registers the entity and armour renderers.
     */
    @Mod.EventBusSubscriber(modid = "theunknownmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntityTypes.DEER.get(), DeerRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SALTI.get(), SaltiRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.WOOPER.get(), WooperRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.WOOPER_EXPLOSIVE.get(), WooperExplosiveRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SACRIFICIUM.get(), SacrificiumRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.ROAMERNORMAL.get(), RoamerNormalRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.EYES.get(), EyesRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.ROAMEREYES.get(), RoamerEyesRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.CURVENE.get(), CurveneRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.WRAITHFANG.get(), WraithfangRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SHAKAR_BARB_ENTITY.get(), ShakarBarbEntityRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.CRY_OF_URSHOK_ENTITY.get(), CryOfUrshokEntityRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.DREAMWEAVER_CULTIST.get(), DreamweaverCultistRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.VEXOLOTL.get(), VexolotlRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.UNDYING_CORPSE.get(), UndyingCorpseRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.FARSEEKER_ORB_ENTITY.get(), FarseekerOrbEntityRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SHADOWSTAG.get(), ShadowstagRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SHADOWSTAG_SCREAMER.get(), ShadowstagScreamerRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SHADOWSTAG_WAITER.get(), ShadowstagWaiterRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SHADOWSTAG_PLAYER_SHADOW.get(), ShadowstagPlayerShadowRenderer::new);
        }

        @SubscribeEvent
        public static void registerArmorRenderers(EntityRenderersEvent.AddLayers event) {
            GeoArmorRenderer.registerArmorRenderer(CloakOfTheStag.class, CloakOfTheStagRenderer::new);
            GeoArmorRenderer.registerArmorRenderer(HelmOfTheStag.class, HelmOfTheStagRenderer::new);
        }
    }
}
