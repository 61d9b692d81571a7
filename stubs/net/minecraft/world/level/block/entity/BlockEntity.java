// Stand-in for Minecraft's BlockEntity (not the real game): extra data that lives with a block.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    /** level */
    @Nullable
    protected Level f_58857_;

    /**
     * The arguments are dropped; the game keeps type, position and state.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    }

    /** setLevel */
    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }
}
