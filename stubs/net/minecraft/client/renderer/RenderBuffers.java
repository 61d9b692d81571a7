// Stand-in for Minecraft's RenderBuffers (not the real game): holds the buffer source; it records the render types asked for.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public class RenderBuffers {
    /** Stand-in record: every render type a buffer was asked for through {@link #m_110104_()}, in order. */
    public final List<RenderType> requested = new ArrayList<>();
    private final MultiBufferSource source = type -> {
        requested.add(type);
        return VertexConsumer.NONE;
    };

    /** bufferSource */
    public MultiBufferSource m_110104_() {
        return source;
    }
}
