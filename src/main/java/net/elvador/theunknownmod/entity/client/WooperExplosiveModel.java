/*
 * Ties every WooperExplosiveEntity to fixed geometry, texture and animation JSON in the
 * theunknownmod namespace. No method reads its entity argument, so all instances share these
 * files.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.WooperExplosiveEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class WooperExplosiveModel extends AnimatedGeoModel<WooperExplosiveEntity> {
    @Override
    public ResourceLocation getModelResource(WooperExplosiveEntity object) {
        return new ResourceLocation("theunknownmod", "geo/wooper_explosive.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WooperExplosiveEntity object) {
        // WooperExplosiveRenderer.getTextureLocation returns this same path, so the two must
        // change together.
        return new ResourceLocation("theunknownmod", "textures/entity/wooper_explosive_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WooperExplosiveEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/wooper_explosive.animation.json");
    }
}
