/*
 * Points GeckoLib at fixed geometry, texture and animation files for CryOfUrshokEntity; each
 * getter ignores its argument, so every instance looks the same.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.CryOfUrshokEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CryOfUrshokEntityModel extends AnimatedGeoModel<CryOfUrshokEntity> {

    @Override
    public ResourceLocation getModelResource(CryOfUrshokEntity object) {
        return new ResourceLocation("theunknownmod", "geo/cry_of_urshok.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CryOfUrshokEntity object) {
        // Uses textures/item, not textures/entity. CryOfUrshokEntityRenderer returns this same
        // path, so change both together.
        return new ResourceLocation("theunknownmod", "textures/item/cry_of_urshok.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CryOfUrshokEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/cry_of_urshok.animation.json");
    }
}
