// Stand-in for Minecraft's EntityRenderer (not the real game): texture lookup, shadow radius and one render call.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

/**
 * T is left unbounded here (the game bounds it by Entity) so that the mod's renderers may declare
 * both m_5478_(TheirEntity) overrides and separate m_5478_(Entity) methods.
 */
public abstract class EntityRenderer<T> {
    /** shadowRadius */
    protected float f_114477_;

    /**
     * Ignores the context; the game's keeps its dispatcher and font.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** render: one frame of this entity; the base draws nothing (no name tag here). */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
    }
}
