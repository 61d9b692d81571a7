// Stand-in for Minecraft's Behavior (not the real game): a brain task with memory entry conditions, a run time and start/tick/stop hooks.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public abstract class Behavior<E extends LivingEntity> {
    protected final Map<MemoryModuleType<?>, MemoryStatus> f_22522_;
    private final int minDuration;
    private final int maxDuration;
    private boolean running;
    private long endTimestamp;

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) {
        this(entryCondition, 60);
    }

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int duration) {
        this(entryCondition, duration, duration);
    }

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int minDuration, int maxDuration) {
        this.f_22522_ = entryCondition;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }

    /**
     * The game reports a RUNNING or STOPPED status enum rather than this flag.
     */
    public boolean isRunning() {
        return this.running;
    }

    /** Starts when every entry condition holds and the extra start check passes. */
    public final boolean tryStart(ServerLevel level, E owner, long gameTime) {
        if (this.hasRequiredMemories(owner) && this.m_6114_(level, owner)) {
            this.running = true;
            int span = this.maxDuration - this.minDuration;
            // A span of zero or less adds nothing, so a maxDuration below minDuration still ends
            // after minDuration ticks; the game's random draw would throw on such a bound.
            this.endTimestamp = gameTime + this.minDuration + (span > 0 ? owner.m_217043_().m_188503_(span + 1) : 0);
            this.m_6735_(level, owner, gameTime);
            return true;
        }
        return false;
    }

    public final void tickOrStop(ServerLevel level, E owner, long gameTime) {
        if (!this.m_7773_(gameTime) && this.m_6737_(level, owner, gameTime)) {
            this.m_6725_(level, owner, gameTime);
        } else {
            this.doStop(level, owner, gameTime);
        }
    }

    public final void doStop(ServerLevel level, E owner, long gameTime) {
        this.running = false;
        this.m_6732_(level, owner, gameTime);
    }

    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
    }

    protected void m_6725_(ServerLevel level, E owner, long gameTime) {
    }

    protected void m_6732_(ServerLevel level, E owner, long gameTime) {
    }

    protected boolean m_6737_(ServerLevel level, E owner, long gameTime) {
        return false;
    }

    protected boolean m_7773_(long gameTime) {
        return gameTime > this.endTimestamp;
    }

    protected boolean m_6114_(ServerLevel level, E owner) {
        return true;
    }

    protected boolean hasRequiredMemories(E owner) {
        for (Map.Entry<MemoryModuleType<?>, MemoryStatus> e : this.f_22522_.entrySet()) {
            if (!owner.m_6274_().m_21876_(e.getKey(), e.getValue())) return false;
        }
        return true;
    }
}
