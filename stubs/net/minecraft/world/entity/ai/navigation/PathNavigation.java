// Stand-in for Minecraft's PathNavigation (not the real game): no pathfinding, a straight line to the goal point.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected Path f_26496_;
    protected double f_26497_;
    private boolean canFloat;
    private int stuckTicks;
    private double lastX;
    private double lastZ;

    public PathNavigation(Mob mob) {
        this.f_26494_ = mob;
    }

    /**
     * The flag is only stored here; Minecraft passes it on to its path node evaluator.
     */
    public void m_7008_(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public Path m_6570_(Entity entity, int accuracy) {
        return entity == null ? null : new Path(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    /**
     * Any point is accepted and true is returned; Minecraft builds a real path first and returns
     * false when none is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        return this.m_26536_(new Path(x, y, z), speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        return this.m_26536_(this.m_6570_(entity, 1), speed);
    }

    public boolean m_26536_(Path path, double speed) {
        if (path == null) {
            this.f_26496_ = null;
            return false;
        }
        this.f_26496_ = path;
        this.f_26497_ = speed;
        this.stuckTicks = 0;
        this.lastX = this.f_26494_.m_20185_();
        this.lastZ = this.f_26494_.m_20189_();
        return true;
    }

    public Path m_26570_() {
        return this.f_26496_;
    }

    public boolean m_26571_() {
        return this.f_26496_ == null;
    }

    public void m_26573_() {
        this.f_26496_ = null;
    }

    /** Ends the path when the mob is close enough (or stuck), else asks the move control to go on. */
    public void tick() {
        if (this.f_26496_ == null) return;
        Mob mob = this.f_26494_;
        double dx = this.f_26496_.targetX() - mob.m_20185_();
        double dy = this.f_26496_.targetY() - mob.m_20186_();
        double dz = this.f_26496_.targetZ() - mob.m_20189_();
        double w = mob.m_20205_();
        double close = w > 0.75F ? w / 2.0 : 0.75 - w / 2.0;
        double dist = mob.m_20068_() ? Math.sqrt(dx * dx + dy * dy + dz * dz) : Math.sqrt(dx * dx + dz * dz);
        if (dist < close) {
            this.f_26496_ = null;
            return;
        }
        double moved = Math.abs(mob.m_20185_() - this.lastX) + Math.abs(mob.m_20189_() - this.lastZ);
        this.lastX = mob.m_20185_();
        this.lastZ = mob.m_20189_();
        this.stuckTicks = moved < 1.0E-3 ? this.stuckTicks + 1 : 0;
        if (this.stuckTicks > 60) {
            this.f_26496_ = null;
            return;
        }
        mob.m_21566_().m_6849_(this.f_26496_.targetX(), this.f_26496_.targetY(), this.f_26496_.targetZ(), this.f_26497_);
    }
}
