// Stand-in for Minecraft's OreConfiguration (not the real game): which blocks an ore vein replaces, and the vein size.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
    /** targetStates */
    public final List<TargetBlockState> f_161005_;
    /** size */
    public final int f_67839_;

    /**
     * There is no air-exposure discard chance here, unlike Minecraft's, which carries one.
     */
    public OreConfiguration(List<TargetBlockState> targets, int size) {
        this.f_161005_ = targets;
        this.f_67839_ = size;
    }

    /** target */
    public static TargetBlockState m_161021_(RuleTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }

    public static class TargetBlockState {
        /** target */
        public final RuleTest f_161032_;
        /** state */
        public final BlockState f_161033_;

        TargetBlockState(RuleTest target, BlockState state) {
            this.f_161032_ = target;
            this.f_161033_ = state;
        }
    }
}
