/*
 * Supplies GeckoLib with the sacrificium's geometry, texture and animation files in the
 * theunknownmod namespace. It adds no custom bone handling, so the animation file alone drives the
 * bones.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.SacrificiumEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SacrificiumModel extends AnimatedGeoModel<SacrificiumEntity> {
    @Override
    public ResourceLocation getModelResource(SacrificiumEntity object) {
        return new ResourceLocation("theunknownmod","geo/sacrificium.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SacrificiumEntity object) {
        return new ResourceLocation("theunknownmod","textures/entity/sacrificium_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SacrificiumEntity animatable) {
        return new ResourceLocation("theunknownmod","animations/sacrificium.animation.json");
    }
}
