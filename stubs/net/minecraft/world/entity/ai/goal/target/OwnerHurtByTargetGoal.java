// Stand-in for Minecraft's OwnerHurtByTargetGoal (not the real game): a tame animal targets whoever hurt its owner.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    public boolean m_8036_() {
        if (!this.tameAnimal.m_21824_() || this.tameAnimal.m_21827_()) return false;
        LivingEntity owner = this.tameAnimal.m_21826_();
        if (owner == null) return false;
        this.ownerLastHurtBy = foe(owner);
        int ts = when(owner);
        return ts != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_)
                && this.tameAnimal.m_7757_(this.ownerLastHurtBy, owner);
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurtBy);
        LivingEntity owner = this.tameAnimal.m_21826_();
        if (owner != null) {
            this.timestamp = when(owner);
        }
        super.m_8056_();
    }

    /** Stand-in hook: the one the animal turns on (here, who last hurt the owner). */
    protected LivingEntity foe(LivingEntity owner) {
        return owner.m_21188_();
    }

    /** Stand-in hook: when that happened, so each one is answered once. */
    protected int when(LivingEntity owner) {
        return owner.m_21213_();
    }
}
