/*
 * Supplies GeckoLib with the salti's geometry, texture and animation files. It has no custom bone
 * code, so the animation file alone moves the model.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.SaltiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SaltiModel extends AnimatedGeoModel<SaltiEntity> {
    @Override
    public ResourceLocation getModelResource(SaltiEntity object) {
        return new ResourceLocation("theunknownmod","geo/salti.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SaltiEntity object) {
        return new ResourceLocation("theunknownmod","textures/entity/salti_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SaltiEntity animatable) {
        return new ResourceLocation("theunknownmod","animations/salti.animation.json");
    }
}
