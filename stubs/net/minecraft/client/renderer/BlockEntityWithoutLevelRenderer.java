// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer (not the real game): the renderer for items drawn by code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
    public BlockEntityWithoutLevelRenderer() {
    }

    /** renderByItem: draws one stack; the base draws nothing. */
    public void m_108829_(ItemStack stack, ItemTransforms.TransformType transform, PoseStack poseStack,
                          MultiBufferSource buffers, int packedLight, int packedOverlay) {
    }
}
