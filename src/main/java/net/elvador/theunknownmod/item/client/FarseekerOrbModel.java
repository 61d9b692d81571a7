/*
 * Points GeckoLib at the fixed geo, texture and animation files for FarseekerOrbItem in the
 * theunknownmod namespace. Each method ignores its argument, so every orb shares the same three
 * assets.
 */
package net.elvador.theunknownmod.item.client;

import net.elvador.theunknownmod.item.custom.FarseekerOrbItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FarseekerOrbModel extends AnimatedGeoModel<FarseekerOrbItem> {
    @Override
    public ResourceLocation getModelResource(FarseekerOrbItem object) {
        return new ResourceLocation("theunknownmod", "geo/farseeker_orb.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FarseekerOrbItem object) {
        return new ResourceLocation("theunknownmod", "textures/item/farseeker_orb_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FarseekerOrbItem animatable) {
        return new ResourceLocation("theunknownmod", "animations/farseeker_orb.animation.json");
    }
}
