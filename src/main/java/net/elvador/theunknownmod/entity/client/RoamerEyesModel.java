/*
 * Gives the roamer eyes entity the same geometry and texture files as EyesModel. It returns null
 * from getAnimationResource, so no animation file is named.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.RoamerEyesEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RoamerEyesModel extends AnimatedGeoModel<RoamerEyesEntity> {
    @Override
    public ResourceLocation getModelResource(RoamerEyesEntity object) {
        return new ResourceLocation("theunknownmod","geo/eyes.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RoamerEyesEntity object) {
        return new ResourceLocation("theunknownmod","textures/entity/eyes.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RoamerEyesEntity animatable) {
        // Null means this model supplies no animation resource.
        return null;
    }
}
