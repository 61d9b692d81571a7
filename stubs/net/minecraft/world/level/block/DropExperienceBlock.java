// Stand-in for Minecraft's DropExperienceBlock (not the real game): an ore that gives experience when broken.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DropExperienceBlock extends Block {
    private final IntProvider xpRange;

    public DropExperienceBlock(BlockBehaviour.Properties properties, IntProvider xpRange) {
        super(properties);
        this.xpRange = xpRange;
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        super.m_213646_(state, level, pos, tool, dropExperience);
        // The tool is ignored, so silk touch still drops experience, unlike Minecraft.
        if (dropExperience) m_49805_(level, pos, xpRange.m_214085_(level.f_46441_));
    }
}
