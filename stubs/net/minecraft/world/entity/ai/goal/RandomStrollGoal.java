// Stand-in for Minecraft's RandomStrollGoal (not the real game): now and then walks to a random nearby spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25729_;
    protected int f_25730_;
    private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.f_25725_ = mob;
        this.f_25729_ = speedModifier;
        this.f_25730_ = interval;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        // The game also refuses while the mob carries a rider or has been idle for 100 ticks, and
        // neither check exists here.
        if (this.f_25725_.m_217043_().m_188503_(m_186073_(this.f_25730_)) != 0) return false;
        this.wanted = this.getPosition();
        return this.wanted != null;
    }

    protected Vec3 getPosition() {
        return DefaultRandomPos.m_148403_(this.f_25725_, 10, 7);
    }

    public boolean m_8045_() {
        return !this.f_25725_.m_21573_().m_26571_();
    }

    public void m_8056_() {
        this.f_25725_.m_21573_().m_26519_(this.wanted.f_82479_, this.wanted.f_82480_, this.wanted.f_82481_, this.f_25729_);
    }

    public void m_8041_() {
        this.f_25725_.m_21573_().m_26573_();
    }
}
