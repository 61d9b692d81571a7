/*
 * Builds the GeckoLib renderer for WooperExplosiveEntity from a new WooperExplosiveModel, and
 * returns the same texture path the model gives. Each render type request first calls m_85841_ on
 * the pose stack with 2.0 on every axis. It then passes that stack, unchanged otherwise, to the
 * parent.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.WooperExplosiveEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class WooperExplosiveRenderer extends GeoEntityRenderer<WooperExplosiveEntity> {
    public WooperExplosiveRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WooperExplosiveModel());
        // Assigned after the parent constructor, so f_114477_ ends up 0 for this renderer.
        this.f_114477_ = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(WooperExplosiveEntity instance) {
        return new ResourceLocation("theunknownmod", "textures/entity/wooper_explosive_texture.png");
    }

    @Override
    public RenderType getRenderType(WooperExplosiveEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The same 2.0 per axis as WooperRenderer, applied before super so the parent works on the
        // stack afterwards.
        stack.m_85841_(2.0F, 2.0F, 2.0F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
