// Stand-in for Minecraft's OwnerHurtTargetGoal (not the real game): a tame animal targets what its owner last hurt.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * Unlike the game's class, which extends TargetGoal directly, this one is an
 * OwnerHurtByTargetGoal.
 */
public class OwnerHurtTargetGoal extends OwnerHurtByTargetGoal {
    public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal);
    }

    @Override
    protected LivingEntity foe(LivingEntity owner) {
        return owner.m_21214_();
    }

    @Override
    protected int when(LivingEntity owner) {
        return owner.m_21215_();
    }
}
