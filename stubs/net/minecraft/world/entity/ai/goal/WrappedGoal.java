// Stand-in for Minecraft's WrappedGoal (not the real game): a goal with its priority and running state.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** True when this running goal may give up its flags to the other one. */
    public boolean canBeReplacedBy(WrappedGoal other) {
        return this.m_6767_() && other.priority < this.priority;
    }

    public boolean m_8036_() { return this.goal.m_8036_(); }
    public boolean m_8045_() { return this.goal.m_8045_(); }
    public boolean m_6767_() { return this.goal.m_6767_(); }

    public void m_8056_() {
        if (!this.running) {
            this.running = true;
            this.goal.m_8056_();
        }
    }

    public void m_8041_() {
        if (this.running) {
            this.running = false;
            this.goal.m_8041_();
        }
    }

    public boolean m_183429_() { return this.goal.m_183429_(); }
    public void m_8037_() { this.goal.m_8037_(); }
    public EnumSet<Flag> m_7684_() { return this.goal.m_7684_(); }

    public boolean isRunning() { return this.running; }
    public int getPriority() { return this.priority; }
}
