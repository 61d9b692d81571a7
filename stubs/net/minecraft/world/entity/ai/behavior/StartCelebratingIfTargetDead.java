// Stand-in for Minecraft's StartCelebratingIfTargetDead (not the real game): when the attack target dies, celebrate (and maybe dance) and forget it.
package net.minecraft.world.entity.ai.behavior;

import java.util.function.BiPredicate;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class StartCelebratingIfTargetDead extends Behavior<LivingEntity> {
    private final int celebrateDuration;
    private final BiPredicate<LivingEntity, LivingEntity> dancePredicate;

    public StartCelebratingIfTargetDead(int celebrateDuration, BiPredicate<LivingEntity, LivingEntity> dancePredicate) {
        super(ImmutableMap.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT, MemoryModuleType.f_26341_, MemoryStatus.VALUE_ABSENT));
        this.celebrateDuration = celebrateDuration;
        this.dancePredicate = dancePredicate;
    }

    protected boolean m_6114_(ServerLevel level, LivingEntity owner) {
        return !owner.m_6274_().m_21952_(MemoryModuleType.f_26372_).get().m_6084_();
    }

    protected void m_6735_(ServerLevel level, LivingEntity owner, long gameTime) {
        LivingEntity target = owner.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
        if (this.dancePredicate.test(owner, target)) {
            owner.m_6274_().m_21882_(MemoryModuleType.f_26342_, true, this.celebrateDuration);
        }
        owner.m_6274_().m_21882_(MemoryModuleType.f_26341_, target.m_20183_(), this.celebrateDuration);
        // Always forgets the target here; the game's class keeps these memories when the dead
        // target was a player and the forgiveDeadPlayers game rule is off.
        owner.m_6274_().m_21936_(MemoryModuleType.f_26372_);
        owner.m_6274_().m_21936_(MemoryModuleType.f_26334_);
    }
}
