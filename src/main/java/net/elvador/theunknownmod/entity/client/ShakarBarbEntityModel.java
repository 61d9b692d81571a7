/*
 * Maps every ShakarBarbEntity to fixed GeckoLib geometry, texture and animation files in the
 * theunknownmod namespace. None of the methods reads its entity argument, so each instance gets
 * the same resources.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.ShakarBarbEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ShakarBarbEntityModel extends AnimatedGeoModel<ShakarBarbEntity> {
    @Override
    public ResourceLocation getModelResource(ShakarBarbEntity object) {
        return new ResourceLocation("theunknownmod", "geo/shakar_barb_entity.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ShakarBarbEntity object) {
        // ShakarBarbEntityRenderer.m_5478_ returns this same texture path; a rename has to touch
        // both.
        return new ResourceLocation("theunknownmod", "textures/entity/shakar_barb_entity.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ShakarBarbEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/shakar_barb_entity.animation.json");
    }
}
