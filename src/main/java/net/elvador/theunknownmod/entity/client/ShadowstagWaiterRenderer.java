/*
 * Builds the GeckoLib renderer for ShadowstagWaiterEntity from a new ShadowstagWaiterModel,
 * reusing the eyes texture that the model gives. In getRenderType the pose stack is handed to
 * m_85841_ with 0.0 on every axis. That same stack then goes to the parent, whose render type is
 * returned as is.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.ShadowstagWaiterEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ShadowstagWaiterRenderer extends GeoEntityRenderer<ShadowstagWaiterEntity> {
    public ShadowstagWaiterRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ShadowstagWaiterModel());
        // Set after the parent constructor, so f_114477_ is 0 for each waiter renderer.
        this.f_114477_ = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(ShadowstagWaiterEntity instance) {
        return new ResourceLocation("theunknownmod", "textures/entity/eyes.png");
    }

    @Override
    public RenderType getRenderType(ShadowstagWaiterEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Applied to the stack before super receives it, with 0.0 on all three axes.
        stack.m_85841_(0.0F, 0.0F, 0.0F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
