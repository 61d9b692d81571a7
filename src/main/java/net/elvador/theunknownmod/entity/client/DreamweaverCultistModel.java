/*
 * Gives GeckoLib fixed model, texture and animation files for DreamweaverCultistEntity. After the
 * base animation step, it overwrites the X and Y rotation of the bone named "Head" from the look
 * values in the event's EntityModelData.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.elvador.theunknownmod.entity.custom.DreamweaverCultistEntity;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class DreamweaverCultistModel extends AnimatedGeoModel<DreamweaverCultistEntity> implements ArmedModel {

    @Override
    public ResourceLocation getModelResource(DreamweaverCultistEntity object) {
        return new ResourceLocation("theunknownmod", "geo/dreamweaver_cultist.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DreamweaverCultistEntity object) {
        return new ResourceLocation("theunknownmod", "textures/entity/dreamweaver_cultist_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DreamweaverCultistEntity animatable) {
        return new ResourceLocation("theunknownmod", "animations/dreamweaver_cultist.animation.json");
    }

    @Override
    public void setCustomAnimations(DreamweaverCultistEntity animatable, int instanceId, AnimationEvent event) {
        // Runs first so the head rotations set afterwards take effect over whatever the base step
        // applies.
        super.setCustomAnimations(animatable, instanceId, event);

        // Add custom render-time logic for the Entity
        IBone head = this.getAnimationProcessor().getBone("Head");
        // get(0) assumes the event carries at least one EntityModelData. With none, this throws
        // before the null check on head is reached.
        EntityModelData extraData = (EntityModelData) event.getExtraDataOfType(EntityModelData.class).get(0);

        // A geometry file without a bone named exactly "Head" leaves rotations untouched instead
        // of failing.
        if (head != null) {
            // Degrees to radians
            head.setRotationX(extraData.headPitch * 0.017453292F);
            // 0.017453292F is π/180, so a netHeadYaw of 90 degrees becomes about 1.5708 radians.
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }
    }

    @Override
    public void registerBone(GeoBone bone) {
        super.registerBone(bone);
    }


    @Override
    public void m_6002_(HumanoidArm humanoidArm, PoseStack poseStack) {

    }
}
