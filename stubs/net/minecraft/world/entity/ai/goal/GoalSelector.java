// Stand-in for Minecraft's GoalSelector (not the real game): starts, ticks and stops a mob's goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        // Goals are sorted by priority here; Minecraft keeps them in insertion order.
        this.availableGoals.add(new WrappedGoal(priority, goal));
        this.availableGoals.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
    }

    /**
     * A full update (every other tick) stops goals that can no longer run, starts usable ones and
     * ticks all running goals; the other ticks tick only those that ask for it every tick.
     */
    public void tick(boolean fullUpdate) {
        if (fullUpdate) {
            this.updateGoals();
        }
        for (WrappedGoal g : new ArrayList<>(this.availableGoals)) {
            if (g.isRunning() && (fullUpdate || g.m_183429_())) {
                g.m_8037_();
            }
        }
    }

    private void updateGoals() {
        for (WrappedGoal g : new ArrayList<>(this.availableGoals)) {
            // No disabled flags here, unlike Minecraft.
            if (g.isRunning() && !g.m_8045_()) {
                g.m_8041_();
            }
        }
        this.lockedFlags.entrySet().removeIf(e -> !e.getValue().isRunning());
        for (WrappedGoal g : new ArrayList<>(this.availableGoals)) {
            if (g.isRunning()) continue;
            boolean free = true;
            for (Goal.Flag flag : g.m_7684_()) {
                WrappedGoal holder = this.lockedFlags.get(flag);
                if (holder != null && holder.isRunning() && !holder.canBeReplacedBy(g)) {
                    free = false;
                    break;
                }
            }
            if (free && g.m_8036_()) {
                for (Goal.Flag flag : g.m_7684_()) {
                    WrappedGoal holder = this.lockedFlags.get(flag);
                    if (holder != null) holder.m_8041_();
                    this.lockedFlags.put(flag, g);
                }
                g.m_8056_();
            }
        }
    }
}
