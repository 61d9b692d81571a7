// Stand-in for Minecraft's LeapAtTargetGoal (not the real game): jumps at a target 2 to 4 blocks away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private LivingEntity target;
    private final float yd;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    public boolean m_8036_() {
        this.target = this.mob.m_5448_();
        // Unlike the game, this lets a mob carrying a rider leap, while the game refuses when the
        // mob is a vehicle.
        if (this.target == null || !this.mob.f_19861_) return false;
        double d = this.mob.m_20280_(this.target);
        if (d < 4.0 || d > 16.0) return false;
        return this.mob.m_217043_().m_188503_(m_186073_(5)) == 0;
    }

    public boolean m_8045_() {
        return !this.mob.f_19861_;
    }

    public void m_8056_() {
        Vec3 v = this.mob.m_20184_();
        Vec3 dir = new Vec3(this.target.m_20185_() - this.mob.m_20185_(), 0.0, this.target.m_20189_() - this.mob.m_20189_());
        if (dir.m_82553_() > 1.0E-7) {
            dir = dir.m_82541_().m_82490_(0.4).m_82549_(v.m_82490_(0.2));
        }
        this.mob.m_20256_(new Vec3(dir.f_82479_, this.yd, dir.f_82481_));
    }
}
