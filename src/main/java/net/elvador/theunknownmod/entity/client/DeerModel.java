/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations for DeerEntity, returning
 * identical paths for every deer regardless of the argument.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.DeerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DeerModel extends AnimatedGeoModel<DeerEntity> {

    @Override
    public ResourceLocation getModelResource(DeerEntity object) {
        return new ResourceLocation("theunknownmod", "geo/deer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DeerEntity object) {

            // DeerRenderer.getTextureLocation returns this same path, so change the two together.
            return new ResourceLocation("theunknownmod", "textures/entity/deer_texture.png");

    }

    @Override
    public ResourceLocation getAnimationResource(DeerEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/deer.animation.json");
    }
}
