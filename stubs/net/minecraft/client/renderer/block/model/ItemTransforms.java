// Stand-in for Minecraft's ItemTransforms (not the real game): only the display contexts an item is drawn in.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    /**
     * Two constants only; their ordinals differ from the game's enum.
     */
    public enum TransformType {
        THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_RIGHT_HAND
    }
}
