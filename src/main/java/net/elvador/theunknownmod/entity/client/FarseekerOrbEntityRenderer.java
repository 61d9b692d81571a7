/*
 * Renders the orb through GeckoLib's projectile renderer with FarseekerOrbEntityModel. The texture
 * lookup lives in m_5478_, and getTextureLocation(Object) casts and forwards to it, so both paths
 * yield one fixed texture. getRenderType applies m_85841_ with 2 on each axis to the pose stack
 * before deferring to the superclass.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.FarseekerOrbEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class FarseekerOrbEntityRenderer extends GeoProjectilesRenderer<FarseekerOrbEntity> {
    public FarseekerOrbEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FarseekerOrbEntityModel());
        this.f_114477_ = 0f;

    }

    /**
     * Ignores the entity and returns the same path the model gives, so model and renderer cannot
     * drift apart for this orb.
     */
    @Override
    public ResourceLocation m_5478_(FarseekerOrbEntity animatable) {
        return new ResourceLocation("theunknownmod", "textures/item/farseeker_orb_texture.png");
    }

    @Override
    public RenderType getRenderType(FarseekerOrbEntity animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        poseStack.m_85841_(2f, 2f, 2f);
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }

    public ResourceLocation getTextureLocation(Object animatable) {
        // A null argument passes the cast and still gets the texture, since m_5478_ ignores its
        // argument. A non-null object of any other type throws ClassCastException.
        return m_5478_((FarseekerOrbEntity) animatable);
    }
}
