/*
 * Supplies GeckoLib with the geometry, texture and animation files for the shadowstag's player
 * shadow. Unlike ShadowstagModel, it overrides no animation hook, so no head tracking is applied
 * and the animation file alone moves its bones.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.ShadowstagPlayerShadowEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ShadowstagPlayerShadowModel extends AnimatedGeoModel<ShadowstagPlayerShadowEntity> {
    @Override
    public ResourceLocation getModelResource(ShadowstagPlayerShadowEntity object) {
        return new ResourceLocation("theunknownmod", "geo/shadowstag_player_shadow.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ShadowstagPlayerShadowEntity object) {
        return new ResourceLocation("theunknownmod", "textures/entity/shadowstag_player_shadow_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ShadowstagPlayerShadowEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/shadowstag_player_shadow.animation.json");
    }
}
