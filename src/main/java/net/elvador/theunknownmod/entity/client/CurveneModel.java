package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.CurveneEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Every CurveneEntity instance resolves to the same fixed model, texture and animation files.
 */
public class CurveneModel extends AnimatedGeoModel<CurveneEntity> {

    // This method returns the resource location of the 3D model for the given CurveneEntity instance.
    @Override
    public ResourceLocation getModelResource(CurveneEntity object) {
        // Get the model location from the mod resources folder for the CurveneEntity.
        return new ResourceLocation("theunknownmod", "geo/curvene.geo.json");
    }

    // This method returns the resource location of the texture for the given CurveneEntity instance.
    @Override
    public ResourceLocation getTextureResource(CurveneEntity object) {
        // Get the texture location from the mod resources folder for the CurveneEntity.
        return new ResourceLocation("theunknownmod", "textures/entity/curvene_texture.png");
    }

    // This method returns the resource location of the animation for the given CurveneEntity instance.
    @Override
    public ResourceLocation getAnimationResource(CurveneEntity animatable) {
        // Get the animation location from the mod resources folder for the CurveneEntity.
        return new ResourceLocation("theunknownmod", "animations/curvene.animation.json");
    }
}
