package net.elvador.theunknownmod.util;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

/**
 * Brain behavior for the cultist's fight activity: one swing at a visible target in reach, then a
 * remembered cooldown before the next.
 */
public class MeleeAttackDreamweaverCultist<E extends Mob> extends Behavior<E> {
    private final int cooldownBetweenAttacks;

    public MeleeAttackDreamweaverCultist(int cooldownBetweenAttacks) {
        // Cannot start while the cooldown memory is present, so it expiring is what allows the
        // next swing.
        super(ImmutableMap.of(MemoryModuleType.f_26371_, MemoryStatus.REGISTERED, MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT, MemoryModuleType.f_26373_, MemoryStatus.VALUE_ABSENT));
        // The cooldown is in ticks. For example, 20 allows at most one swing per second.
        this.cooldownBetweenAttacks = cooldownBetweenAttacks;
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        LivingEntity livingentity = getAttackTarget(entity);
        // The target must be visible and in reach. Visibility alone does not start a swing.
        return BehaviorUtils.m_22667_(entity, livingentity) && isWithinReach(entity, livingentity);
    }

    /**
     * Runs once per start: there is no m_6737_ override, so the behavior stops right after.
     */
    @Override
    protected void m_6735_(ServerLevel level, E entity, long gameTime) {
        LivingEntity livingentity = getAttackTarget(entity);
        lookAtTarget(entity, livingentity);
        // The main hand is swung first so the swing shows with the hit.
        entity.m_6674_(InteractionHand.MAIN_HAND);
        entity.m_7327_(livingentity);
        // This memory expires after the cooldown. Until then, the entry requirements keep the
        // behavior from starting.
        entity.m_6274_().m_21882_(MemoryModuleType.f_26373_, true, this.cooldownBetweenAttacks);
    }

    /**
     * Same reach as the melee attack goal: twice the mob's width squared plus the target's width,
     * compared with the squared distance.
     */
    private static boolean isWithinReach(Mob mob, LivingEntity target) {
        // For example, a width of 0.6 on both gives 0.6·2·0.6·2 + 0.6 = 2.04, a reach of about
        // 1.43 blocks.
        double reach = mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + target.m_20205_();
        return mob.m_20280_(target) <= reach;
    }

    private void lookAtTarget(Mob mob, LivingEntity target) {
        // With true, the mob looks at the target's eye height rather than its feet.
        mob.m_6274_().m_21879_(MemoryModuleType.f_26371_, new EntityTracker(target, true));
    }

    private static LivingEntity getAttackTarget(LivingEntity entity) {
        // Safe to get(): the entry requirements guarantee the attack-target memory is present.
        return entity.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
    }
}
