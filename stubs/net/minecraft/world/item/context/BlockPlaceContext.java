// Stand-in for Minecraft's BlockPlaceContext (not the real game): where a block would go for a right-click on a face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        // Minecraft also places into any replaceable block.
        BlockPos clicked = context.m_8083_();
        // A click on air places there; otherwise next to the clicked face.
        this.placePos = context.m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(context.m_43719_());
    }

    @Override
    public BlockPos m_8083_() {
        return placePos;
    }
}
