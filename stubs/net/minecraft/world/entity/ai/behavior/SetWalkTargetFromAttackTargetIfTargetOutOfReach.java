// Stand-in for Minecraft's SetWalkTargetFromAttackTargetIfTargetOutOfReach (not the real game): walks toward the attack target until in reach.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;

public class SetWalkTargetFromAttackTargetIfTargetOutOfReach extends Behavior<Mob> {
    private final float speedModifier;

    public SetWalkTargetFromAttackTargetIfTargetOutOfReach(float speedModifier) {
        super(ImmutableMap.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT));
        this.speedModifier = speedModifier;
    }

    protected void m_6735_(ServerLevel level, Mob owner, long gameTime) {
        LivingEntity target = owner.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
        if (BehaviorUtils.m_22667_(owner, target) && BehaviorUtils.isWithinMeleeAttackRange(owner, target)) {
            owner.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        } else {
            owner.m_6274_().m_21879_(MemoryModuleType.f_26371_, new EntityTracker(target, true));
            owner.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(new EntityTracker(target, false), this.speedModifier, 0));
        }
    }
}
