// Stand-in for Minecraft's StopBeingAngryIfTargetDead (not the real game): forgets anger at an entity that has died.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class StopBeingAngryIfTargetDead extends Behavior<LivingEntity> {
    public StopBeingAngryIfTargetDead() {
        super(ImmutableMap.of(MemoryModuleType.f_26334_, MemoryStatus.VALUE_PRESENT));
    }

    protected void m_6735_(ServerLevel level, LivingEntity owner, long gameTime) {
        BehaviorUtils.m_22610_(owner, MemoryModuleType.f_26334_).ifPresent(target -> {
            // This stub forgives any dead target, while the game keeps anger at dead players
            // unless forgiveDeadPlayers is on.
            if (!target.m_6084_()) owner.m_6274_().m_21936_(MemoryModuleType.f_26334_);
        });
    }
}
