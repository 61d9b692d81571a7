/*
 * Supplies GeckoLib with the vexolotl geometry, texture and animation files, and turns the head
 * toward where the entity looks on every animation pass. setCustomAnimations lets the parent run
 * first, then finds the "head" bone. It reads the entity's pitch and yaw from the event's
 * EntityModelData and writes them onto that bone in radians.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.VexolotlEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class VexolotlModel extends AnimatedGeoModel<VexolotlEntity> {
    @Override
    public ResourceLocation getModelResource(VexolotlEntity object) {
        return new ResourceLocation("theunknownmod", "geo/vexolotl.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(VexolotlEntity object) {
        return new ResourceLocation("theunknownmod", "textures/entity/vexolotl_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(VexolotlEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/vexolotl.animation.json");
    }

    @Override
    public void setCustomAnimations(VexolotlEntity animatable, int instanceId, AnimationEvent event) {
        // Called first so the parent's animation work is done before the head angles are written
        // over it.
        super.setCustomAnimations(animatable, instanceId, event);
        // A lookup by name; if the geometry has no bone called "head" this yields null and the
        // rotation below is skipped.
        IBone head = this.getAnimationProcessor().getBone("head");

        // Takes the first EntityModelData attached to the event and casts it, and this happens
        // whether or not a head bone was found.
        EntityModelData extraData = (EntityModelData) event.getExtraDataOfType(EntityModelData.class).get(0);

        if (head != null) {
            // Degrees to radians: a headPitch of 45 gives 45 × π/180 ≈ 0.785.
            head.setRotationX(extraData.headPitch * ((float)Math.PI / 180F));
            // Yaw uses the same factor, so a netHeadYaw of -90 gives about -1.571 radians around
            // Y.
            head.setRotationY(extraData.netHeadYaw * ((float)Math.PI / 180F));
        }
    }
}
