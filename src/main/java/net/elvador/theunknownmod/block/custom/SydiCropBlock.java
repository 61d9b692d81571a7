/*
 * A crop with six growth stages, 0 to 5, that uses SYDI_SEEDS as its seed item and extends the
 * parent's m_6266_ check with two vanilla blocks. It declares its own AGE property, and m_7959_,
 * m_7419_ and m_7926_ must all agree on that property.
 */
package net.elvador.theunknownmod.block.custom;

import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SydiCropBlock extends CropBlock {
    /**
     * This property replaces the parent's. m_7959_ returns it, m_7926_ registers it, and m_7419_
     * repeats its upper bound of 5.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 5);

    public SydiCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.SYDI_SEEDS.get();
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        // Kept equal to AGE's top value 5, so the final stage matches the last value the property
        // allows.
        return 5;
    }

    @Override
    protected boolean m_6266_(final BlockState state, final BlockGetter worldIn, final BlockPos pos) {
        // True for either named block, and otherwise the parent's answer, so blocks the parent
        // accepts still count.
        return state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_) || super.m_6266_(state, worldIn, pos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only AGE is added here and super is not called, so this block's state holds this AGE and
        // not the parent's.
        builder.m_61104_(AGE);
    }
}
