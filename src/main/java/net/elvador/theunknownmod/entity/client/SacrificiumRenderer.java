/*
 * Renders the sacrificium with SacrificiumModel and one fixed texture. getRenderType applies
 * m_85841_ with 2 on each axis to the pose stack before the superclass picks the render type.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.SacrificiumEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SacrificiumRenderer extends GeoEntityRenderer<SacrificiumEntity> {
    public SacrificiumRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SacrificiumModel());
        // 0.4f here, as in SaltiRenderer; the other renderers in this package set 0.
        this.f_114477_ = 0.4f;
    }

    @Override
    public ResourceLocation getTextureLocation(SacrificiumEntity animatable) {
        return new ResourceLocation("theunknownmod", "textures/entity/sacrificium_texture.png");
    }

    @Override
    public RenderType getRenderType(SacrificiumEntity animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        poseStack.m_85841_(2f, 2f, 2f);
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }

    /**
     * A null argument passes the cast and gets the texture, since getTextureLocation ignores it. A
     * non-sacrificium entity throws ClassCastException.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((SacrificiumEntity) entity);
    }
}
