/*
 * Supplies GeckoLib with the orb's geometry, texture and animation files, all in the theunknownmod
 * namespace. The texture sits under textures/item rather than textures/entity, and
 * FarseekerOrbEntityRenderer returns the same path.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.FarseekerOrbEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FarseekerOrbEntityModel extends AnimatedGeoModel<FarseekerOrbEntity> {
    @Override
    public ResourceLocation getModelResource(FarseekerOrbEntity object) {
        return new ResourceLocation("theunknownmod","geo/farseeker_orb_entity.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FarseekerOrbEntity object) {
        return new ResourceLocation("theunknownmod","textures/item/farseeker_orb_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FarseekerOrbEntity animatable) {
        return new ResourceLocation("theunknownmod","animations/farseeker_orb.animation.json");
    }
}
