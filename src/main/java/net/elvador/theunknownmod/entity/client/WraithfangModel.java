/*
 * Tells GeckoLib where the wraithfang's geometry, texture and animation files are, and after each
 * animation pass turns the "Head" bone to match the entity's head pitch and yaw.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.WraithfangEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class WraithfangModel extends AnimatedGeoModel<WraithfangEntity> {
    @Override
    public ResourceLocation getModelResource(WraithfangEntity object) {
        return new ResourceLocation("theunknownmod", "geo/wraithfang.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WraithfangEntity object) {
        return new ResourceLocation("theunknownmod", "textures/entity/wraithfang_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WraithfangEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/wraithfang.animation.json");
    }

    @Override
    public void setCustomAnimations(WraithfangEntity animatable, int instanceId, AnimationEvent event) {
        // Runs the base animation step first, so the rotations set below replace whatever it gave
        // the head bone.
        super.setCustomAnimations(animatable, instanceId, event);
        IBone head = this.getAnimationProcessor().getBone("Head");
        // Takes the first EntityModelData entry of the event, so at least one must be present.
        EntityModelData extraData = (EntityModelData)event.getExtraDataOfType(EntityModelData.class).get(0);
        if (head != null) {
            // 0.017453292 is pi/180, which turns degrees into radians; a 90 degree pitch becomes
            // about 1.5708.
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }

    }
}
