package net.elvador.theunknownmod.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Glowberry Vendor's block entity. It holds no data; the trade itself runs in
 * GlowberryVendorBlock.
 */
public class GlowberryVendorBlockEntity extends BlockEntity {

    /**
     * The type is taken from ModBlockEntities, so that register must have run before any of these
     * is constructed.
     */
    public GlowberryVendorBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.GLOWBERRY_VENDOR.get(), pPos, pBlockState);
    }
}
