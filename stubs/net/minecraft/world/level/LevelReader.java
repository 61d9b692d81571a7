// Stand-in for Minecraft's LevelReader (not the real game): block, height and biome queries of a world.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    /** getHeight(type, x, z): the y just above the topmost solid block of the column. */
    int m_6924_(Heightmap.Types type, int x, int z);

    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);

    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** getHeightmapPos */
    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    /** hasChunksAt: the flat world is loaded everywhere. */
    default boolean m_151572_(int fromX, int fromZ, int toX, int toZ) {
        return true;
    }

    /** isWaterAt */
    default boolean m_46801_(BlockPos pos) {
        return m_6425_(pos).m_76178_() ? false : m_6425_(pos).m_76152_() == net.minecraft.world.level.material.Fluids.f_76193_;
    }
}
