/*
 * Builds the GeckoLib renderer for UndyingCorpseEntity from a new UndyingCorpseModel, with the
 * texture path matching the model's. Each render type request first calls m_85841_ on the pose
 * stack with 3.0 on each axis. It then forwards the same stack to the parent.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.UndyingCorpseEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class UndyingCorpseRenderer extends GeoEntityRenderer<UndyingCorpseEntity> {
    public UndyingCorpseRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new UndyingCorpseModel());
        // Unlike the zero used by most renderers here, f_114477_ is set to 0.5 for this entity,
        // after super.
        this.f_114477_ = 0.5f;
    }

    @Override
    public ResourceLocation getTextureLocation(UndyingCorpseEntity instance) {
        return new ResourceLocation("theunknownmod", "textures/entity/undying_corpse_texture.png");
    }

    @Override
    public RenderType getRenderType(UndyingCorpseEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Same factor, 3.0, on all three axes, applied before the parent sees the stack.
        stack.m_85841_(3.0F, 3.0F, 3.0F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
