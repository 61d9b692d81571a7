// Stand-in for Minecraft's BlockStateProvider (not the real game): gives the block state a feature places.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateProvider {
    private final BlockState state;

    protected BlockStateProvider(BlockState state) {
        this.state = state;
    }

    /** simple(Block): always the block's default state. */
    public static BlockStateProvider m_191382_(Block block) {
        return new BlockStateProvider(block.m_49966_());
    }

    /** getState */
    public BlockState m_213972_(RandomSource random, BlockPos pos) {
        return state;
    }
}
