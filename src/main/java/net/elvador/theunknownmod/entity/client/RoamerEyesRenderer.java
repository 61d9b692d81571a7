/*
 * Renders the roamer eyes with RoamerEyesModel and one fixed texture, shared with the plain eyes
 * entity. getRenderType applies m_85841_ with 3 on each axis to the pose stack and builds the
 * render type itself rather than through the superclass.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.entity.custom.RoamerEyesEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class RoamerEyesRenderer extends GeoEntityRenderer<RoamerEyesEntity> {
    public RoamerEyesRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RoamerEyesModel());
        this.f_114477_ = 0;
    }

    @Override
    public ResourceLocation getTextureLocation(RoamerEyesEntity animatable) {
        return new ResourceLocation("theunknownmod", "textures/entity/eyes.png");
    }

    @Override
    public RenderType getRenderType(RoamerEyesEntity animatable, float partialTicks, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer vertexConsumer, int packedLight, ResourceLocation textureLocation) {
        poseStack.m_85841_(3f, 3f, 3f);
        // Built from getTextureLocation, so whatever arrives in textureLocation is not used.
        return RenderType.m_110488_(getTextureLocation(animatable));
    }

    public ResourceLocation m_5478_(Entity entity) {
        // Null survives the cast and still returns the texture. Any entity that is not a
        // RoamerEyesEntity throws ClassCastException.
        return getTextureLocation((RoamerEyesEntity) entity);
    }
}
