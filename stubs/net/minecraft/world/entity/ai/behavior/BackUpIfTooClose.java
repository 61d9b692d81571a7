// Stand-in for Minecraft's BackUpIfTooClose (not the real game): steps away from a visible attack target that is too close.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class BackUpIfTooClose<E extends Mob> extends Behavior<E> {
    private final int tooCloseDistance;
    private final float strafeSpeed;

    public BackUpIfTooClose(int tooCloseDistance, float strafeSpeed) {
        super(ImmutableMap.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT, MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT, MemoryModuleType.f_148205_, MemoryStatus.VALUE_PRESENT));
        this.tooCloseDistance = tooCloseDistance;
        this.strafeSpeed = strafeSpeed;
    }

    protected boolean m_6114_(ServerLevel level, E owner) {
        LivingEntity target = owner.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
        return BehaviorUtils.m_22667_(owner, target) && target.m_19950_(owner, this.tooCloseDistance);
    }

    /** One step directly away from the target. */
    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
        LivingEntity target = owner.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
        owner.m_6274_().m_21879_(MemoryModuleType.f_26371_, new EntityTracker(target, true));
        double dx = owner.m_20185_() - target.m_20185_();
        double dz = owner.m_20189_() - target.m_20189_();
        double d = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4);
        // Moves toward a point one block directly away from the target (owner x 3, target x 0,
        // same z gives x 4); the game's version strafes backwards instead.
        owner.m_21566_().m_6849_(owner.m_20185_() + dx / d, owner.m_20186_(), owner.m_20189_() + dz / d, this.strafeSpeed);
    }
}
