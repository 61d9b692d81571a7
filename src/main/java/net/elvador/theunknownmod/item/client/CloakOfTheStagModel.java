/*
 * Tells GeckoLib where the cloak's geometry, texture and animation files are. Each of the three
 * methods ignores its argument and returns a fixed path in the theunknownmod namespace, so every
 * CloakOfTheStag instance uses the same assets.
 */
package net.elvador.theunknownmod.item.client;

import net.elvador.theunknownmod.item.custom.CloakOfTheStag;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CloakOfTheStagModel extends AnimatedGeoModel<CloakOfTheStag> {

    @Override
    public ResourceLocation getModelResource(CloakOfTheStag object) {
        return new ResourceLocation("theunknownmod","geo/cloak_of_the_stag.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CloakOfTheStag object) {
        return new ResourceLocation("theunknownmod","textures/armor/cloak_of_the_stag.png");

    }

    @Override
    public ResourceLocation getAnimationResource(CloakOfTheStag animatable) {
        return new ResourceLocation("theunknownmod","animations/cloak_of_the_stag.animation.json");

    }
}
