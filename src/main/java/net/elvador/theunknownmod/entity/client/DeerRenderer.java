/*
 * Renders DeerEntity with GeckoLib using a fresh DeerModel and a fixed texture. On each
 * getRenderType call it applies m_85841_ with 3F on all three axes to the pose stack before the
 * base class picks the render type.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.DeerEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class DeerRenderer extends GeoEntityRenderer<DeerEntity> {
    public DeerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DeerModel());
        // CryOfUrshokEntityRenderer sets this inherited field to 0f, while the deer uses 0.7f.
        this.f_114477_ = 0.7f;
    }

    @Override
    public ResourceLocation getTextureLocation(DeerEntity instance) {
            return new ResourceLocation("theunknownmod", "textures/entity/deer_texture.png");
        }


    @Override
    public RenderType getRenderType(DeerEntity animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        // Must stay ahead of the super call so the base method sees the adjusted stack.
        poseStack.m_85841_(3F, 3F, 3F);
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }
}
