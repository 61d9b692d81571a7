/*
 * Renders the roamer with RoamerNormalModel and a fixed texture, the same file the model names.
 * getRenderType applies m_85841_ with 2 on each axis to the pose stack, then lets the superclass
 * choose the render type with the texture it was passed.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.RoamerNormalEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class RoamerNormalRenderer extends GeoEntityRenderer<RoamerNormalEntity> {
    public RoamerNormalRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RoamerNormalModel());
        this.f_114477_ = 0f;

    }

    /**
     * Ignores the entity, so every roamer shares this one texture.
     */
    @Override
    public ResourceLocation getTextureLocation(RoamerNormalEntity animatable) {
        return new ResourceLocation("theunknownmod", "textures/entity/roamer_normal_texture.png");
    }

    @Override
    public RenderType getRenderType(RoamerNormalEntity animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        poseStack.m_85841_(2f, 2f, 2f);
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }

    public ResourceLocation m_5478_(Entity entity) {
        // Null passes the cast and still returns the texture. Other entity types throw
        // ClassCastException.
        return getTextureLocation((RoamerNormalEntity) entity);
    }
}
