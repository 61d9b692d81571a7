/*
 * Builds the GeckoLib renderer for VexolotlEntity from a new VexolotlModel, where head turning is
 * handled. The texture path matches the model's. getRenderType calls m_85841_ on the pose stack
 * with 1.0 per axis, then lets the parent pick the render type from the same stack.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.VexolotlEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class VexolotlRenderer extends GeoEntityRenderer<VexolotlEntity> {
    public VexolotlRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new VexolotlModel());
        // Set after super to 0.4 for this renderer, where most others here use 0.
        this.f_114477_ = 0.4f;
    }

    @Override
    public ResourceLocation getTextureLocation(VexolotlEntity instance) {
        return new ResourceLocation("theunknownmod", "textures/entity/vexolotl_texture.png");
    }

    @Override
    public RenderType getRenderType(VexolotlEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Runs before the parent call with 1.0 on each axis, on the stack the parent then
        // receives.
        stack.m_85841_(1.0F, 1.0F, 1.0F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
