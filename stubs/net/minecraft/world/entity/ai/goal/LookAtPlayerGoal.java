// Stand-in for Minecraft's LookAtPlayerGoal (not the real game): now and then looks at the nearest entity of a class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    protected LivingEntity f_25513_;
    protected final float f_25514_;
    protected final Class<? extends LivingEntity> f_25517_;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.f_25512_ = mob;
        this.f_25517_ = lookAtType;
        this.f_25514_ = lookDistance;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    public boolean m_8036_() {
        // Unlike the game, which looks at the mob's current attack target when it has one, this
        // always picks the nearest entity of the class.
        if (this.f_25512_.m_217043_().m_188501_() >= 0.02F) return false;
        this.f_25513_ = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity e : this.f_25512_.f_19853_.m_45976_(this.f_25517_, this.f_25512_.m_20191_().m_82400_(this.f_25514_))) {
            double d = this.f_25512_.m_20280_(e);
            if (e != this.f_25512_ && e.m_6084_() && d <= this.f_25514_ * this.f_25514_ && d < best) {
                best = d;
                this.f_25513_ = e;
            }
        }
        return this.f_25513_ != null;
    }

    public boolean m_8045_() {
        return this.f_25513_ != null && this.f_25513_.m_6084_()
                && this.f_25512_.m_20280_(this.f_25513_) <= this.f_25514_ * this.f_25514_ && this.lookTime > 0;
    }

    public void m_8056_() {
        this.lookTime = this.m_183277_(40 + this.f_25512_.m_217043_().m_188503_(40));
    }

    public void m_8041_() {
        this.f_25513_ = null;
    }

    public void m_8037_() {
        if (this.f_25513_ != null && this.f_25513_.m_6084_()) {
            this.f_25512_.m_21563_().m_24960_(this.f_25513_, 10.0F, 40.0F);
        }
        --this.lookTime;
    }
}
