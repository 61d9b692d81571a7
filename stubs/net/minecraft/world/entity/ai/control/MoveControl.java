// Stand-in for Minecraft's MoveControl (not the real game): walks the mob straight toward its wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public boolean m_24995_() {
        return this.f_24981_ == Operation.MOVE_TO;
    }

    public void m_6849_(double x, double y, double z, double speedModifier) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speedModifier;
        this.f_24981_ = Operation.MOVE_TO;
    }

    /**
     * One step per tick: speed modifier times the movement speed attribute, along the ground
     * (flying mobs with no gravity also follow the height difference). No pathfinding.
     */
    public void m_8126_() {
        if (this.f_24981_ != Operation.MOVE_TO) return;
        this.f_24981_ = Operation.WAIT;
        Mob mob = this.f_24974_;
        double dx = this.f_24975_ - mob.m_20185_();
        double dy = this.f_24976_ - mob.m_20186_();
        double dz = this.f_24977_ - mob.m_20189_();
        boolean flying = mob.m_20068_();
        double dist = flying ? Math.sqrt(dx * dx + dy * dy + dz * dz) : Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-4) return;
        double speed = this.f_24978_ * mob.m_21133_(Attributes.f_22279_);
        double step = Math.min(speed, dist);
        // The mob faces the target at once here; Minecraft turns at most 90 degrees per tick and
        // jumps toward higher targets.
        float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        mob.m_146922_(yaw);
        mob.f_20883_ = yaw;
        mob.m_6478_(MoverType.SELF, new Vec3(dx / dist * step, flying ? dy / dist * step : 0.0, dz / dist * step));
    }

    public enum Operation {
        WAIT, MOVE_TO
    }
}
