// Stand-in for Minecraft's MoveToTargetSink (not the real game): walks to the walk-target memory and erases it on arrival.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.phys.Vec3;

public class MoveToTargetSink extends Behavior<Mob> {
    public MoveToTargetSink() {
        // Needs only a walk target; the game's version also requires the path memory to be absent.
        super(ImmutableMap.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_PRESENT), 150, 250);
    }

    protected boolean m_6114_(ServerLevel level, Mob owner) {
        return owner.m_6274_().m_21952_(MemoryModuleType.f_26370_).map(t -> !reached(owner, t)).orElse(false);
    }

    protected void m_6735_(ServerLevel level, Mob owner, long gameTime) {
        this.m_6725_(level, owner, gameTime);
    }

    protected boolean m_6737_(ServerLevel level, Mob owner, long gameTime) {
        return owner.m_6274_().m_21952_(MemoryModuleType.f_26370_).map(t -> !reached(owner, t)).orElse(false);
    }

    /** Heads for the walk target's current position each tick. */
    protected void m_6725_(ServerLevel level, Mob owner, long gameTime) {
        owner.m_6274_().m_21952_(MemoryModuleType.f_26370_).ifPresent(t -> {
            Vec3 pos = t.getTarget().m_7024_();
            // Issues a navigation move every tick, with none of the game's stored path, repath
            // cooldown or unreachable-target memory.
            owner.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, t.getSpeedModifier());
        });
    }

    protected void m_6732_(ServerLevel level, Mob owner, long gameTime) {
        owner.m_6274_().m_21952_(MemoryModuleType.f_26370_).ifPresent(t -> {
            if (reached(owner, t)) owner.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        });
        owner.m_21573_().m_26573_();
    }

    private static boolean reached(Mob owner, WalkTarget target) {
        BlockPos a = target.getTarget().m_6675_();
        BlockPos b = owner.m_20183_();
        int manhattan = Math.abs(a.m_123341_() - b.m_123341_()) + Math.abs(a.m_123342_() - b.m_123342_()) + Math.abs(a.m_123343_() - b.m_123343_());
        return manhattan <= target.getCloseEnoughDist();
    }
}
