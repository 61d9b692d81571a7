/*
 * Gives GeckoLib fixed geometry, texture and animation files for UndyingCorpseEntity in the
 * theunknownmod namespace. Each method ignores its entity argument, so every corpse shares one
 * model and one animation set.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.UndyingCorpseEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UndyingCorpseModel extends AnimatedGeoModel<UndyingCorpseEntity> {
    @Override
    public ResourceLocation getModelResource(UndyingCorpseEntity object) {
        return new ResourceLocation("theunknownmod", "geo/undying_corpse.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UndyingCorpseEntity object) {
        // UndyingCorpseRenderer.getTextureLocation repeats this path, so renaming the texture
        // means editing both.
        return new ResourceLocation("theunknownmod", "textures/entity/undying_corpse_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(UndyingCorpseEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/undying_corpse.animation.json");
    }
}
