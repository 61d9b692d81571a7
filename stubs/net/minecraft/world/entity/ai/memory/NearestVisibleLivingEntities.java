// Stand-in for Minecraft's NearestVisibleLivingEntities (not the real game): the living entities a mob can see, nearest first.
package net.minecraft.world.entity.ai.memory;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

public class NearestVisibleLivingEntities {
    private final List<LivingEntity> visible;

    public NearestVisibleLivingEntities(List<LivingEntity> visible) {
        this.visible = List.copyOf(visible);
    }

    public boolean m_186107_(LivingEntity entity) {
        // This only checks membership; the game also tests sight here, when asked.
        return this.visible.contains(entity);
    }
}
