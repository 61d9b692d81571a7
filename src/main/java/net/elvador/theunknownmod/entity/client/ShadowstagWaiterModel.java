/*
 * Points every ShadowstagWaiterEntity at the shared eyes geometry and eyes texture in the
 * theunknownmod namespace. No method here reads its entity argument.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.ShadowstagWaiterEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ShadowstagWaiterModel extends AnimatedGeoModel<ShadowstagWaiterEntity> {
    @Override
    public ResourceLocation getModelResource(ShadowstagWaiterEntity object) {
        return new ResourceLocation("theunknownmod", "geo/eyes.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ShadowstagWaiterEntity object) {
        // ShadowstagWaiterRenderer.getTextureLocation returns this same path, so keep the two in
        // step.
        return new ResourceLocation("theunknownmod", "textures/entity/eyes.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ShadowstagWaiterEntity animatable) {
        return null;
    }
}
