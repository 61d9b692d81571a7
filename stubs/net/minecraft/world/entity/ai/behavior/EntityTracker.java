// Stand-in for Minecraft's EntityTracker (not the real game): follows an entity's position (feet or eyes).
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityTracker implements PositionTracker {
    private final Entity entity;
    private final boolean trackEyeHeight;

    public EntityTracker(Entity entity, boolean trackEyeHeight) {
        this.entity = entity;
        this.trackEyeHeight = trackEyeHeight;
    }

    public Vec3 m_7024_() {
        return this.trackEyeHeight ? this.entity.m_20182_().m_82520_(0.0, this.entity.m_20192_(), 0.0) : this.entity.m_20182_();
    }

    public BlockPos m_6675_() {
        return this.entity.m_20183_();
    }
}
