/*
 * Points GeckoLib at the eyes geometry and texture and names no animation file. RoamerEyesModel
 * uses the same two files.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.EyesEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EyesModel extends AnimatedGeoModel<EyesEntity> {
    @Override
    public ResourceLocation getModelResource(EyesEntity object) {
        return new ResourceLocation("theunknownmod","geo/eyes.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EyesEntity object) {
        return new ResourceLocation("theunknownmod","textures/entity/eyes.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EyesEntity animatable) {
        // Null here means no animation resource is supplied for this entity.
        return null;
    }
}
