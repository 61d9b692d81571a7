package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.CurveneEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * The 3.5x visual scale below is independent of the 1.25 by 1.1 collision box set in
 * ModEntityTypes.
 */
public class CurveneRenderer extends GeoEntityRenderer<CurveneEntity> {

    // Constructor for the CurveneRenderer, accepting the EntityRendererProvider.Context to access the rendering context.
    public CurveneRenderer(EntityRendererProvider.Context renderManager) {
        // Call the superclass constructor with the given renderManager and the new instance of CurveneModel.
        super(renderManager, new CurveneModel());
        // Set the shadow radius to 0, effectively disabling the shadow for this entity.
        this.f_114477_ = 0f;
    }

    // This method returns the texture location for a given CurveneEntity instance.
    @Override
    public ResourceLocation getTextureLocation(CurveneEntity instance) {
        // Get the texture location from the mod resources folder for the CurveneEntity.
        return new ResourceLocation("theunknownmod", "textures/entity/curvene_texture.png");
    }

    // This method is responsible for applying any necessary render pass-specific modifications
    // to the rendered entity, such as scaling, before rendering the entity.
    @Override
    public RenderType getRenderType(CurveneEntity animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        // Scale the entity model by a factor of 3.5 in all dimensions.
        poseStack.m_85841_(3.5F, 3.5F, 3.5F);
        // Call the superclass method to continue with the rendering process.
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }
}
