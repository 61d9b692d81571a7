// Stand-in for Minecraft's LookAtTargetSink (not the real game): looks at the look-target memory while it is set.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class LookAtTargetSink extends Behavior<Mob> {
    public LookAtTargetSink(int minDuration, int maxDuration) {
        super(ImmutableMap.of(MemoryModuleType.f_26371_, MemoryStatus.VALUE_PRESENT), minDuration, maxDuration);
    }

    protected boolean m_6737_(ServerLevel level, Mob owner, long gameTime) {
        // Checks only that the memory is set; the game's version also needs the tracked position
        // to be visible to the owner.
        return owner.m_6274_().m_21874_(MemoryModuleType.f_26371_);
    }

    protected void m_6732_(ServerLevel level, Mob owner, long gameTime) {
        owner.m_6274_().m_21936_(MemoryModuleType.f_26371_);
    }

    protected void m_6725_(ServerLevel level, Mob owner, long gameTime) {
        owner.m_6274_().m_21952_(MemoryModuleType.f_26371_).ifPresent(t -> {
            var pos = t.m_7024_();
            owner.m_21563_().setLookAt(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        });
    }
}
