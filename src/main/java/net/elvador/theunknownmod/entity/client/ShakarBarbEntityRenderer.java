/*
 * Renders ShakarBarbEntity through GeckoLib's projectile renderer rather than the entity renderer
 * the other classes here use, built from a new ShakarBarbEntityModel. The texture is supplied by
 * overriding m_5478_ instead of getTextureLocation. Each render type request calls m_85841_ on the
 * pose stack with 0.6 per axis before the parent decides.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.ShakarBarbEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class ShakarBarbEntityRenderer extends GeoProjectilesRenderer<ShakarBarbEntity> {
    public ShakarBarbEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ShakarBarbEntityModel());
        // Assigned once the parent constructor is done, leaving f_114477_ at 0.
        this.f_114477_ = 0f;
    }

    @Override
    public ResourceLocation m_5478_(ShakarBarbEntity instance) {
        return new ResourceLocation("theunknownmod", "textures/entity/shakar_barb_entity.png");
    }

    @Override
    public RenderType getRenderType(ShakarBarbEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Precedes super so the parent gets the stack already passed through m_85841_ with 0.6 on
        // each axis.
        stack.m_85841_(0.6F, 0.6F, 0.6F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
