/*
 * Maps every WooperEntity to one fixed set of geometry, texture and animation files in the
 * theunknownmod namespace, ignoring the entity argument.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.WooperEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class WooperModel extends AnimatedGeoModel<WooperEntity> {
    @Override
    public ResourceLocation getModelResource(WooperEntity object) {
        return new ResourceLocation("theunknownmod", "geo/wooper.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WooperEntity object) {
        // WooperRenderer.getTextureLocation returns this same path; keep them matching.
        return new ResourceLocation("theunknownmod", "textures/entity/wooper_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WooperEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/wooper.animation.json");
    }
}
