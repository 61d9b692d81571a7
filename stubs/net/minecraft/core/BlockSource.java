// Stand-in for Minecraft's BlockSource (not the real game): where a dispenser is and what it is.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockSource {
    /** getPos */
    BlockPos m_7961_();

    /** getBlockState */
    BlockState m_6414_();

    /** getLevel */
    ServerLevel m_7727_();
}
