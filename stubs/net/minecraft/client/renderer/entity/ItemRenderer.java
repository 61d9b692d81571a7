// Stand-in for Minecraft's ItemRenderer (not the real game): draws nothing; it records the stacks it was asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class ItemRenderer {
    /** Stand-in record: every non-empty stack drawn, in order (GeckoLib renderers read this to name the bone). */
    public final List<ItemStack> drawn = new ArrayList<>();

    /** renderStatic: an empty stack draws nothing. */
    public void m_174269_(ItemStack stack, ItemTransforms.TransformType transform, int packedLight, int packedOverlay,
                          PoseStack poseStack, MultiBufferSource buffers, int seed) {
        // Null is skipped; the game's would throw.
        if (stack != null && !stack.m_41619_()) {
            drawn.add(stack);
        }
    }
}
