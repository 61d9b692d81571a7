/*
 * Names the shadowstag's geometry, texture and animation files, and steers its head bone from the
 * entity's look direction on each animation update. After the superclass has applied the
 * animation, the first EntityModelData on the event supplies pitch and yaw in degrees. These are
 * converted to radians and set on the bone named head.
 */
package net.elvador.theunknownmod.entity.client;

import net.elvador.theunknownmod.entity.custom.ShadowstagEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class ShadowstagModel extends AnimatedGeoModel<ShadowstagEntity> {
    @Override
    public ResourceLocation getModelResource(ShadowstagEntity object) {
        return new ResourceLocation("theunknownmod","geo/shadowstag.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ShadowstagEntity object) {
        return new ResourceLocation("theunknownmod","textures/entity/shadowstag_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ShadowstagEntity animatable) {
        return new ResourceLocation("theunknownmod","animations/shadowstag.animation.json");
    }

    @Override
    public void setCustomAnimations(ShadowstagEntity animatable, int instanceId, AnimationEvent animationEvent) {
        super.setCustomAnimations(animatable, instanceId, animationEvent);
        IBone head = getAnimationProcessor().getBone("head");

        // Uses only the first entry. If the event carries no EntityModelData, get(0) throws.
        EntityModelData extraData = (EntityModelData) animationEvent.getExtraDataOfType(EntityModelData.class).get(0);

        // Skipped when the geometry has no bone named head.
        if(head != null) {
            // Example: a pitch of 45 gives 45 × π/180 ≈ 0.785 radians, and a yaw of -90 gives
            // about -1.571.
            head.setRotationX(extraData.headPitch * ((float) Math.PI / 180F));
            head.setRotationY(extraData.netHeadYaw * ((float) Math.PI / 180F));
        }
    }
}
