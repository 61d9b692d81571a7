/*
 * Maps every ShadowstagScreamerEntity to one fixed set of GeckoLib resources in the theunknownmod
 * namespace: geometry, texture and animation JSON. None of the methods reads its entity argument,
 * so all instances share the same files.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.ShadowstagScreamerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ShadowstagScreamerModel extends AnimatedGeoModel<ShadowstagScreamerEntity> {
    @Override
    public ResourceLocation getModelResource(ShadowstagScreamerEntity object) {
        return new ResourceLocation("theunknownmod", "geo/shadowstag_screamer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ShadowstagScreamerEntity object) {
        // ShadowstagScreamerRenderer.getTextureLocation returns this exact path, so a rename must
        // change both.
        return new ResourceLocation("theunknownmod", "textures/entity/shadowstag_screamer_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ShadowstagScreamerEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/shadowstag_screamer.animation.json");
    }
}
