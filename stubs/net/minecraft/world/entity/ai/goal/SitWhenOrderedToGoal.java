// Stand-in for Minecraft's SitWhenOrderedToGoal (not the real game): a tame animal ordered to sit stays sitting.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    public boolean m_8045_() {
        return this.mob.m_21827_();
    }

    public boolean m_8036_() {
        // Unlike the game, a tame mob in the air may start sitting here, while the game requires
        // it to be on the ground.
        if (!this.mob.m_21824_() || this.mob.m_20072_()) return false;
        LivingEntity owner = this.mob.m_21826_();
        if (owner == null) return true;
        if (this.mob.m_20280_(owner) < 144.0 && owner.m_21188_() != null) return false;
        return this.mob.m_21827_();
    }

    public void m_8056_() {
        this.mob.m_21573_().m_26573_();
        this.mob.m_21837_(true);
    }

    public void m_8041_() {
        this.mob.m_21837_(false);
    }
}
