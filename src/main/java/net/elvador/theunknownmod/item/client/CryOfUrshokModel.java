/*
 * Points GeckoLib at the fixed geo, texture and animation files for CryOfUrshokItem in the
 * theunknownmod namespace. No method reads its argument, so every instance of the item shares
 * these three assets.
 */
package net.elvador.theunknownmod.item.client;

import net.elvador.theunknownmod.item.custom.CryOfUrshokItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CryOfUrshokModel extends AnimatedGeoModel<CryOfUrshokItem> {
    @Override
    public ResourceLocation getModelResource(CryOfUrshokItem object) {
        return new ResourceLocation("theunknownmod", "geo/cry_of_urshok.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CryOfUrshokItem object) {
        return new ResourceLocation("theunknownmod", "textures/item/cry_of_urshok.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CryOfUrshokItem animatable) {
        return new ResourceLocation("theunknownmod", "animations/cry_of_urshok.animation.json");
    }
}
