// Stand-in for Mojang's VertexConsumer (not the real game): a vertex sink; nothing is drawn here.
package com.mojang.blaze3d.vertex;

/**
 * Declares no methods, unlike the game's interface, which takes vertex data.
 */
public interface VertexConsumer {
    /** The sink every stand-in buffer hands out; it takes nothing. */
    VertexConsumer NONE = new VertexConsumer() {
    };
}
