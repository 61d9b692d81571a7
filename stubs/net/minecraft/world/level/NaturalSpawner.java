// Stand-in for Minecraft's NaturalSpawner (not the real game): only the empty-spawn-block check.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class NaturalSpawner {
    private NaturalSpawner() {
    }

    /** isValidEmptySpawnBlock: a mob may stand inside a block that has no collision and no fluid. */
    public static boolean m_47056_(BlockGetter level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
        // The game also rejects signal sources and blocks harmful to the type.
        return !state.m_60734_().f_60443_ && fluid.m_76178_();
    }
}
