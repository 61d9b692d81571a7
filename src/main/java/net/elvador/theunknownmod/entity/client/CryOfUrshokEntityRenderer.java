/*
 * Draws CryOfUrshokEntity through GeckoLib's projectile renderer with a fresh
 * CryOfUrshokEntityModel and a fixed texture. On every getRenderType call it applies m_85841_ to
 * the pose stack with 1.4F on all three axes before the base class chooses the render type.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.CryOfUrshokEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class CryOfUrshokEntityRenderer extends GeoProjectilesRenderer<CryOfUrshokEntity> {

    public CryOfUrshokEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CryOfUrshokEntityModel());

        // Set to 0f here, while DeerRenderer sets the same inherited field to 0.7f.
        this.f_114477_ = 0f;

    }

    @Override
    public ResourceLocation m_5478_(CryOfUrshokEntity instance) {
        // Get the texture location for the specific instance of CryOfUrshokEntity
        return new ResourceLocation("theunknownmod", "textures/item/cry_of_urshok.png");
    }

    @Override
    public RenderType getRenderType(CryOfUrshokEntity animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        // Runs before the super call, so the base method receives the stack after this 1.4F call;
        // DeerRenderer follows the same order with 3F.
        poseStack.m_85841_(1.4F, 1.4F, 1.4F);
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }
}
