// Stand-in for Minecraft's StartAttacking (not the real game): takes an attack target from a finder.
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class StartAttacking<E extends Mob> extends Behavior<E> {
    private static final TargetingConditions CAN_ATTACK = TargetingConditions.m_148352_().m_148355_();
    private final Predicate<E> canAttackPredicate;
    private final Function<E, Optional<? extends LivingEntity>> targetFinderFunction;

    public StartAttacking(Predicate<E> canAttackPredicate, Function<E, Optional<? extends LivingEntity>> targetFinderFunction) {
        super(ImmutableMap.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_ABSENT));
        this.canAttackPredicate = canAttackPredicate;
        this.targetFinderFunction = targetFinderFunction;
    }

    public StartAttacking(Function<E, Optional<? extends LivingEntity>> targetFinderFunction) {
        this(mob -> true, targetFinderFunction);
    }

    protected boolean m_6114_(ServerLevel level, E owner) {
        if (!this.canAttackPredicate.test(owner)) return false;
        Optional<? extends LivingEntity> target = this.targetFinderFunction.apply(owner);
        return target.isPresent() && CAN_ATTACK.m_26885_(owner, target.get());
    }

    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
        this.targetFinderFunction.apply(owner).ifPresent(target -> {
            owner.m_6274_().m_21879_(MemoryModuleType.f_26372_, target);
            owner.m_6274_().m_21936_(MemoryModuleType.f_26326_);
        });
    }
}
