/*
 * Names the roamer's geometry, texture and animation files. On each animation update it turns the
 * head bone toward where the entity looks. After the superclass pass, it reads the EntityModelData
 * attached to the event and writes its pitch and yaw onto the bone named head, converted from
 * degrees to radians.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.RoamerNormalEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class RoamerNormalModel extends AnimatedGeoModel<RoamerNormalEntity> {
    @Override
    public ResourceLocation getModelResource(RoamerNormalEntity object) {
        return new ResourceLocation("theunknownmod","geo/roamer_normal.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RoamerNormalEntity object) {
        return new ResourceLocation("theunknownmod","textures/entity/roamer_normal_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RoamerNormalEntity animatable) {
        return new ResourceLocation("theunknownmod","animations/roamer_normal.animation.json");
    }

    @Override
    public void setCustomAnimations(RoamerNormalEntity animatable, int instanceId, AnimationEvent animationEvent) {
        // The superclass runs first, so the rotations written below are the last values set on the
        // head in this call.
        super.setCustomAnimations(animatable, instanceId, animationEvent);
        IBone head = getAnimationProcessor().getBone("head");

        // Takes the first EntityModelData entry. An event carrying none makes get(0) throw
        // IndexOutOfBoundsException.
        EntityModelData extraData = (EntityModelData) animationEvent.getExtraDataOfType(EntityModelData.class).get(0);

        // A geometry without a bone named head skips the rotation instead of failing.
        if(head != null) {
            // Degrees times π/180 gives radians. A head pitch of 30 becomes about 0.524, and a yaw
            // of 90 about 1.571.
            head.setRotationX(extraData.headPitch * ((float) Math.PI / 180F));
            head.setRotationY(extraData.netHeadYaw * ((float) Math.PI / 180F));
        }
    }
}
