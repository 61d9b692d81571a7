// Stand-in for Minecraft's RandomStroll (not the real game): picks a random walk target nearby.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class RandomStroll extends Behavior<PathfinderMob> {
    private final float speedModifier;

    public RandomStroll(float speedModifier) {
        super(ImmutableMap.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT));
        this.speedModifier = speedModifier;
    }

    protected void m_6735_(ServerLevel level, PathfinderMob owner, long gameTime) {
        // Picks from DefaultRandomPos; the game's class uses LandRandomPos with the same 10 and 7
        // limits.
        Vec3 pos = DefaultRandomPos.m_148403_(owner, 10, 7);
        if (pos != null) {
            owner.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(new BlockPos(pos.f_82479_, pos.f_82480_, pos.f_82481_), this.speedModifier, 0));
        }
    }
}
