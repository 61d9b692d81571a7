// Stand-in for Minecraft's RenderType (not the real game): which kind of render type, for which texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** Stand-in record: its kind ("entityCutoutNoCull", "entityTranslucent", "entitySmoothCutout", "eyes"), shown by toString, and {@link #texture()}. */
public class RenderType {
    private final String kind;
    private final ResourceLocation texture;

    /**
     * Each call returns a new instance; the game's factories reuse one per texture.
     */
    private RenderType(String kind, ResourceLocation texture) {
        this.kind = kind;
        this.texture = texture;
    }

    /** entityCutoutNoCull (GeckoLib's default render type). */
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entityCutoutNoCull", texture);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entityTranslucent", texture);
    }

    /** entitySmoothCutout */
    public static RenderType m_110476_(ResourceLocation texture) {
        return new RenderType("entitySmoothCutout", texture);
    }

    /** eyes: drawn full-bright, ignoring light. */
    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public String toString() {
        return kind + "(" + texture + ")";
    }
}
