/*
 * Builds the GeckoLib renderer for ShadowstagPlayerShadowEntity from a new
 * ShadowstagPlayerShadowModel and a fixed texture path in the theunknownmod namespace. Each time
 * GeckoLib asks for a render type, the override first calls m_85841_ on the incoming pose stack
 * with 1.0 on all three axes. It then passes that same stack, and every other argument unchanged,
 * to the parent, which picks the render type.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.ShadowstagPlayerShadowEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ShadowstagPlayerShadowRenderer extends GeoEntityRenderer<ShadowstagPlayerShadowEntity> {
    public ShadowstagPlayerShadowRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ShadowstagPlayerShadowModel());
        // Runs after super returns, so 0 replaces whatever value the parent constructor left in
        // f_114477_.
        this.f_114477_ = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(ShadowstagPlayerShadowEntity instance) {
        return new ResourceLocation("theunknownmod", "textures/entity/shadowstag_player_shadow_texture.png");
    }

    @Override
    public RenderType getRenderType(ShadowstagPlayerShadowEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Runs before super sees the stack, so anything the parent or later rendering does with
        // this stack follows this call.
        stack.m_85841_(1.0F, 1.0F, 1.0F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }
}
