// Stand-in for Minecraft's StopAttackingIfTargetInvalid (not the real game): erases an attack target that is dead, unattackable or rejected.
package net.minecraft.world.entity.ai.behavior;

import java.util.function.Predicate;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class StopAttackingIfTargetInvalid<E extends Mob> extends Behavior<E> {
    private static final TargetingConditions CAN_ATTACK = TargetingConditions.m_148352_().m_148355_();
    private final Predicate<LivingEntity> stopAttackingWhen;

    public StopAttackingIfTargetInvalid(Predicate<LivingEntity> stopAttackingWhen) {
        super(ImmutableMap.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT));
        this.stopAttackingWhen = stopAttackingWhen;
    }

    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
        LivingEntity target = owner.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse(null);
        if (target == null) return;
        // Unlike the game, which also drops a target the mob has long failed to reach, this stub
        // checks only attackability, level and the predicate.
        if (!CAN_ATTACK.m_26885_(owner, target) || target.f_19853_ != owner.f_19853_ || this.stopAttackingWhen.test(target)) {
            owner.m_6274_().m_21936_(MemoryModuleType.f_26372_);
        }
    }
}
