/*
 * Draws the wraithfang through GeckoLib with a WraithfangModel and the same texture path the model
 * names. Each time a render type is requested, the pose stack is first changed with a factor of
 * 2.4 on every axis.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.WraithfangEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class WraithfangRenderer extends GeoEntityRenderer<WraithfangEntity> {
    public WraithfangRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WraithfangModel());
        this.f_114477_ = 0.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(WraithfangEntity animatable) {
        // Matches the path in WraithfangModel.getTextureResource, so change both together.
        return new ResourceLocation("theunknownmod", "textures/entity/wraithfang_texture.png");
    }

    @Override
    public RenderType getRenderType(WraithfangEntity animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        // Applied on every call, before the base class picks the render type, with the same 2.4
        // factor on all three axes.
        poseStack.m_85841_(2.4F, 2.4F, 2.4F);
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }

    /**
     * Sends the Entity-typed texture lookup to getTextureLocation; the cast expects only
     * WraithfangEntity instances here.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return this.getTextureLocation((WraithfangEntity)entity);
    }
}
