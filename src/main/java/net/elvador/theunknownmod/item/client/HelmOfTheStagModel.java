/*
 * Points GeckoLib at the fixed geo, texture and animation files for HelmOfTheStag in the
 * theunknownmod namespace. No method reads its argument, so every helm shares the same three
 * assets.
 */
package net.elvador.theunknownmod.item.client;

import net.elvador.theunknownmod.item.custom.HelmOfTheStag;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HelmOfTheStagModel extends AnimatedGeoModel<HelmOfTheStag> {
    @Override
    public ResourceLocation getModelResource(HelmOfTheStag object) {
        return new ResourceLocation("theunknownmod", "geo/helm_of_the_stag.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HelmOfTheStag object) {
        return new ResourceLocation("theunknownmod", "textures/armor/helm_of_the_stag.png");

    }

    @Override
    public ResourceLocation getAnimationResource(HelmOfTheStag animatable) {
        return new ResourceLocation("theunknownmod", "animations/helm_of_the_stag.animation.json");

    }

}
