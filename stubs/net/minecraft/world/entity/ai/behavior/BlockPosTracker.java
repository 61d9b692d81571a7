// Stand-in for Minecraft's BlockPosTracker (not the real game): a fixed block position.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockPosTracker implements PositionTracker {
    private final BlockPos pos;

    public BlockPosTracker(BlockPos pos) {
        this.pos = pos;
    }

    public Vec3 m_7024_() {
        // Minecraft also centres Y (+0.5).
        return new Vec3(this.pos.m_123341_() + 0.5, this.pos.m_123342_(), this.pos.m_123343_() + 0.5);
    }

    public BlockPos m_6675_() {
        return this.pos;
    }
}
