// Stand-in for Minecraft's TargetGoal (not the real game): keeps a mob's target while it stays valid and in range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    protected LivingEntity f_26137_;
    private int unseenTicks;
    protected int f_26138_ = 60;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null) target = this.f_26137_;
        // Minecraft also drops a target that is on the same team as the mob; this stub has no team
        // check.
        if (target == null || !target.m_6084_() || target.m_5833_()) return false;
        if (target instanceof Player p && p.m_7500_()) return false;
        double range = this.m_7623_();
        if (this.f_26135_.m_20280_(target) > range * range) return false;
        if (this.f_26136_) {
            if (this.f_26135_.m_21574_().m_148306_(target)) {
                this.unseenTicks = 0;
            } else if (++this.unseenTicks > m_186073_(this.f_26138_)) {
                return false;
            }
        }
        this.f_26135_.m_6710_(target);
        return true;
    }

    protected double m_7623_() {
        return this.f_26135_.m_21133_(Attributes.f_22277_);
    }

    public void m_8056_() {
        this.unseenTicks = 0;
    }

    public void m_8041_() {
        this.f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }

    /**
     * Unlike Minecraft's TargetGoal, this stub has no must-reach option, so a target is never
     * refused for lacking a reachable path.
     */
    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) {
        if (target == null) return false;
        if (!conditions.m_26885_(this.f_26135_, target)) return false;
        return this.f_26135_.m_21444_(target.m_20183_());
    }
}
