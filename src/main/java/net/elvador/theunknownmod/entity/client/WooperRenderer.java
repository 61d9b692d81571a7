/*
 * Builds the GeckoLib renderer for WooperEntity from a new WooperModel, and returns the same
 * texture path as the model. Before each render type lookup it calls m_85841_ on the pose stack
 * with 2.0 on every axis. It then hands the stack to the parent to choose the render type.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.WooperEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class WooperRenderer extends GeoEntityRenderer<WooperEntity> {
    public WooperRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WooperModel());
        // Set once the parent constructor finishes, leaving f_114477_ at 0.
        this.f_114477_ = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(WooperEntity instance) {
        return new ResourceLocation("theunknownmod", "textures/entity/wooper_texture.png");
    }

    @Override
    public RenderType getRenderType(WooperEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Applied with 2.0 on each axis before super, so the parent call receives the stack after
        // m_85841_.
        stack.m_85841_(2.0F, 2.0F, 2.0F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
