// Stand-in for Minecraft's CropBlock (not the real game): a crop that ages on random ticks and bone meal.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block implements BonemealableBlock {
    /** AGE */
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }

    /** getAgeProperty */
    public IntegerProperty m_7959_() {
        return f_52244_;
    }

    /** getMaxAge */
    public int m_7419_() {
        return 7;
    }

    /** getAge */
    protected int m_52305_(BlockState state) {
        return state.m_61143_(m_7959_());
    }

    /** getStateForAge */
    public BlockState m_52289_(int age) {
        return m_49966_().m_61124_(m_7959_(), age);
    }

    /** isMaxAge */
    public boolean m_52307_(BlockState state) {
        return m_52305_(state) >= m_7419_();
    }

    /** getBaseSeedId: the item that plants this crop. */
    protected ItemLike m_6404_() {
        return Items.f_41852_;
    }

    /** asItem: the crop's own item, else its seeds. */
    @Override
    public Item m_5456_() {
        Item own = super.m_5456_();
        return own != Items.f_41852_ ? own : m_6404_().m_5456_();
    }

    /** mayPlaceOn: farmland. */
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Only the farmland below is checked here, while Minecraft also requires enough light or
        // open sky for a crop to survive.
        BlockPos below = pos.m_7495_();
        return m_6266_(level.m_8055_(below), level, below);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return !m_52307_(state);
    }

    /** randomTick: grows one stage with a chance that is better on farmland. */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // No light check happens here, while Minecraft's crop grows only where the raw brightness
        // is at least 9.
        int age = m_52305_(state);
        if (age < m_7419_()) {
            float speed = growthSpeed(level, pos);
            if (random.m_188503_((int) (25.0F / speed) + 1) == 0) level.m_7731_(pos, m_52289_(age + 1), 2);
        }
    }

    private static float growthSpeed(BlockGetter level, BlockPos pos) {
        float speed = 1.0F;
        BlockPos below = pos.m_7495_();
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                // Farmland counts 1 here whether or not it is moist, and neighbouring crops of the
                // same kind never halve the speed. Minecraft's crop counts moist farmland as 3 and
                // slows crops planted in rows.
                float f = level.m_8055_(below.m_7918_(i, 0, j)).m_60713_(Blocks.f_50093_) ? 1.0F : 0.0F;
                speed += (i != 0 || j != 0) ? f / 4.0F : f;
            }
        }
        return speed;
    }

    /** getBonemealAgeIncrease */
    protected int m_7125_(Level level) {
        return level.f_46441_.m_216332_(2, 5);
    }

    /** growCrops */
    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        int age = Math.min(m_52305_(state) + m_7125_(level), m_7419_());
        level.m_7731_(pos, m_52289_(age), 2);
    }

    @Override
    public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient) {
        return !m_52307_(state);
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        m_52263_(level, pos, state);
    }
}
