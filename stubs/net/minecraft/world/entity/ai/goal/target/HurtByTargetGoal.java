// Stand-in for Minecraft's HurtByTargetGoal (not the real game): targets whoever last hurt the mob, optionally alerting others of its kind.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_();
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private int timestamp;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    public boolean m_8036_() {
        int ts = this.f_26135_.m_21213_();
        LivingEntity attacker = this.f_26135_.m_21188_();
        // The game ignores a player attacker when the universalAnger rule is on, and this stub has
        // no such check.
        if (ts == this.timestamp || attacker == null) return false;
        for (Class<?> c : this.toIgnoreDamage) {
            if (c.isAssignableFrom(attacker.getClass())) return false;
        }
        return this.m_26150_(attacker, HURT_BY_TARGETING);
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26135_.m_21188_());
        this.f_26137_ = this.f_26135_.m_5448_();
        this.timestamp = this.f_26135_.m_21213_();
        this.f_26138_ = 300;
        if (this.alertSameType) {
            this.alertOthers();
        }
        super.m_8056_();
    }

    /** Mobs of the same class (and, for tame ones, the same owner) within follow range (10 up and down) without a target join in. */
    protected void alertOthers() {
        double range = this.m_7623_();
        LivingEntity attacker = this.f_26135_.m_21188_();
        for (Mob other : this.f_26135_.f_19853_.m_45976_(this.f_26135_.getClass(), new AABB(this.f_26135_.m_20185_() - range, this.f_26135_.m_20186_() - 10.0, this.f_26135_.m_20189_() - range, this.f_26135_.m_20185_() + range, this.f_26135_.m_20186_() + 10.0, this.f_26135_.m_20189_() + range))) {
            if (other == this.f_26135_ || other.m_5448_() != null || attacker == null || other.m_7307_(attacker)) continue;
            if (this.f_26135_ instanceof TamableAnimal tame && tame.m_21826_() != ((TamableAnimal) other).m_21826_()) continue;
            boolean ignored = false;
            for (Class<?> c : this.toIgnoreAlert) {
                if (other.getClass() == c) ignored = true;
            }
            if (!ignored) {
                other.m_6710_(attacker);
            }
        }
    }
}
