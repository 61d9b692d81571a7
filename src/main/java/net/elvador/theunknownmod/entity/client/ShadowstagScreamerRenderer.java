/*
 * Builds the GeckoLib renderer for ShadowstagScreamerEntity from a new ShadowstagScreamerModel.
 * getTextureLocation returns the same texture path that the model gives. Each render type request
 * first calls m_85841_ on the pose stack with 1.5 on every axis, then forwards that stack
 * unchanged to the parent for the actual choice.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.ShadowstagScreamerEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ShadowstagScreamerRenderer extends GeoEntityRenderer<ShadowstagScreamerEntity> {
    public ShadowstagScreamerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ShadowstagScreamerModel());
        // Assigned after super, so every screamer renderer starts with f_114477_ equal to 0.
        this.f_114477_ = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(ShadowstagScreamerEntity instance) {
        return new ResourceLocation("theunknownmod", "textures/entity/shadowstag_screamer_texture.png");
    }

    @Override
    public RenderType getRenderType(ShadowstagScreamerEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Runs before the parent call, so the parent already sees the stack after m_85841_ with
        // 1.5, 1.5, 1.5.
        stack.m_85841_(1.5F, 1.5F, 1.5F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
