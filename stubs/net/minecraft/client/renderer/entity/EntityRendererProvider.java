// Stand-in for Minecraft's EntityRendererProvider (not the real game): builds a renderer from a context.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        /**
         * Empty; the game's Context carries dispatchers and models.
         */
        public Context() {
        }
    }
}
