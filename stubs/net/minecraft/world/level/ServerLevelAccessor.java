// Stand-in for Minecraft's ServerLevelAccessor (not the real game): a world on the server side.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    /** addFreshEntityWithPassengers (no passengers here) */
    default void m_47205_(Entity entity) {
        m_7967_(entity);
    }
}
