/*
 * Renders the eyes entity with EyesModel and the same fixed texture the model names. getRenderType
 * applies m_85841_ with 3 on each axis to the pose stack, then builds its render type directly
 * instead of asking the superclass.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.EyesEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class EyesRenderer extends GeoEntityRenderer<EyesEntity> {
    public EyesRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new EyesModel());
        this.f_114477_ = 0;
    }

    @Override
    public ResourceLocation getTextureLocation(EyesEntity animatable) {
        return new ResourceLocation("theunknownmod", "textures/entity/eyes.png");
    }

    @Override
    public RenderType getRenderType(EyesEntity animatable, float partialTicks, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer vertexConsumer, int packedLight, ResourceLocation textureLocation) {
        poseStack.m_85841_(3f, 3f, 3f);
        // Takes the texture from getTextureLocation, so the textureLocation parameter has no
        // effect on the render type.
        return RenderType.m_110488_(getTextureLocation(animatable));
    }

    public ResourceLocation m_5478_(Entity entity) {
        // Null passes the cast and still yields the texture, because getTextureLocation ignores
        // its argument. Other entity types throw ClassCastException.
        return getTextureLocation((EyesEntity) entity);
    }
}
