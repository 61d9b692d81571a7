/*
 * Builds the GeckoLib renderer for ShadowstagEntity from a new ShadowstagModel and a fixed texture
 * path. Before each render type lookup, getRenderType calls m_85841_ on the pose stack with 3.0 on
 * every axis. It then hands the same stack to the parent, which chooses the render type.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.ShadowstagEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ShadowstagRenderer extends GeoEntityRenderer<ShadowstagEntity> {
    public ShadowstagRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ShadowstagModel());
        // Set after the parent constructor, so this 0 is the value f_114477_ holds for every
        // ShadowstagRenderer.
        this.f_114477_ = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(ShadowstagEntity instance) {
        return new ResourceLocation("theunknownmod", "textures/entity/shadowstag_texture.png");
    }

    @Override
    public RenderType getRenderType(ShadowstagEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Uses the same factor, 3.0, on all three axes, and runs before super so the stack the
        // parent receives already carries it.
        stack.m_85841_(3.0F, 3.0F, 3.0F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
