// Stand-in for Minecraft's NearestAttackableTargetGoal (not the real game): targets the nearest living entity of a class.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable
    protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    /**
     * mustReach is dropped here, while the game hands it to the target goal so that a reachable
     * path is required.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.f_26049_ = m_186073_(randomInterval);
        this.m_7021_(EnumSet.of(Flag.TARGET));
        this.f_26051_ = TargetingConditions.m_148352_().m_26888_(selector);
        if (!mustSee) this.f_26051_.m_148355_();
    }

    public boolean m_8036_() {
        if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) return false;
        this.findTarget();
        return this.f_26050_ != null;
    }

    /** The nearest entity of the class within follow range that the conditions accept. */
    protected void findTarget() {
        this.f_26051_.m_26883_(this.m_7623_());
        double range = this.m_7623_();
        this.f_26050_ = null;
        double best = Double.MAX_VALUE;
        // The box grows by the full range upward and downward too, while the game searches only 4
        // blocks up and down.
        for (T e : this.f_26135_.f_19853_.m_45976_(this.f_26048_, this.f_26135_.m_20191_().m_82400_(range))) {
            if (!this.f_26051_.m_26885_(this.f_26135_, e)) continue;
            double d = this.f_26135_.m_20280_(e);
            if (d < best) {
                best = d;
                this.f_26050_ = e;
            }
        }
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26050_);
        super.m_8056_();
    }

    public void m_26070_(@Nullable LivingEntity target) {
        this.f_26050_ = target;
    }
}
