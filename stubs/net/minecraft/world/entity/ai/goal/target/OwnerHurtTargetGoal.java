// Stand-in for Minecraft's OwnerHurtTargetGoal (not the real game): a tame animal targets what its owner last hurt.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class OwnerHurtTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurt;
    private int timestamp;

    public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    public boolean m_8036_() {
        if (!this.tameAnimal.m_21824_() || this.tameAnimal.m_21827_()) return false;
        LivingEntity owner = this.tameAnimal.m_21826_();
        if (owner == null) return false;
        this.ownerLastHurt = owner.m_21214_();
        int ts = owner.m_21215_();
        return ts != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_)
                && this.tameAnimal.m_7757_(this.ownerLastHurt, owner);
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurt);
        LivingEntity owner = this.tameAnimal.m_21826_();
        if (owner != null) {
            this.timestamp = owner.m_21215_();
        }
        super.m_8056_();
    }
}
