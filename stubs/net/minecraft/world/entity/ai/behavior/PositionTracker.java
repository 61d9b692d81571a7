// Stand-in for Minecraft's PositionTracker (not the real game): a position a brain looks or walks at.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public interface PositionTracker {
    Vec3 m_7024_();

    BlockPos m_6675_();
}
