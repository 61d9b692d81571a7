// Stand-in for Minecraft's Heightmap (not the real game): only the kinds of column top.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        MOTION_BLOCKING(s -> s.m_60734_().f_60443_ && !s.m_60795_()),
        /**
         * Both kinds share one test here; in Minecraft, MOTION_BLOCKING_NO_LEAVES also skips
         * leaves.
         */
        MOTION_BLOCKING_NO_LEAVES(s -> s.m_60734_().f_60443_ && !s.m_60795_());

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) {
            this.opaque = opaque;
        }

        /** isOpaque: which blocks count as the top of the column. */
        public Predicate<BlockState> m_64299_() {
            return opaque;
        }
    }
}
