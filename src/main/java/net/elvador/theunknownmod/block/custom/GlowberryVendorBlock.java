/*
 * A block that faces a direction, has a shape taller than one block and holds a
 * GlowberryVendorBlockEntity. When a player uses it while holding a WOE_COIN, one coin is taken
 * from the held stack and a sound plays at the block. The items rolled from the
 * theunknownmod:rewards/glowberry_vendor loot table are then dropped one block away along FACING.
 * FACING must be registered in the state definition before the constructor's default state can set
 * it.
 */
package net.elvador.theunknownmod.block.custom;

import net.elvador.theunknownmod.block.entity.GlowberryVendorBlockEntity;
import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class GlowberryVendorBlock extends BaseEntityBlock {
    /**
     * Placement, rotation, mirroring and the reward drop all read this property; the default state
     * starts it at NORTH.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public GlowberryVendorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH));
    }

    /**
     * Built from 0,0,0 to 16,28,16, so it spans 28 units on the second axis against 16 on the
     * other two.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 28, 16);

    /**
     * Returned for every state, position and context, so the shape does not turn with FACING.
     */
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is taken from the context's direction after m_122424_, not from that direction
        // unchanged.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror's result for the current FACING is handed to the state's m_60717_, so
        // mirroring is carried out by that method rather than by setting FACING directly.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this registration FACING would not be part of the state, and the constructor and
        // placement could not set it.
        builder.m_61104_(FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed vendor gets its own entity, built from its position and state.
        return new GlowberryVendorBlockEntity(pPos, pState);
    }


    /**
     * Always returns SUCCESS, whether or not a coin was taken or the guarded branch ran.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.m_5776_()) {
            final ItemStack coin = player.m_21120_(hand);

            // Only the item type is checked, and the stack shrinks by exactly one: a stack of 5
            // leaves 4, and a single coin empties the hand.
            if (coin.m_150930_(ModItems.WOE_COIN.get())) {
                coin.m_41774_(1); // Consume the coin

                final Direction facing = state.m_61143_(FACING);
                // The drop point is the neighbouring position along FACING, so rotating the block
                // moves where rewards appear.
                BlockPos spawnPos = pos.m_121945_(facing);
                BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
                mutablePos.m_122190_(pos);

                RandomSource randomsource = player.m_217043_();
                // The table is looked up by its id. The player's position and the player are added
                // as context values, and the player's random source drives the rolls.
                LootTable loottable = level.m_7654_().m_129898_().m_79217_(new ResourceLocation("theunknownmod", "rewards/glowberry_vendor"));

                // This cast to ServerLevel only happens inside the guard above.
                LootContext.Builder lootContextBuilder = new LootContext.Builder((ServerLevel) level)
                        .m_78972_(LootContextParams.f_81460_, player.m_20182_())
                        .m_78972_(LootContextParams.f_81455_, player)
                        .m_230911_(randomsource);

                level.m_5594_(null, pos, SoundEvents.f_144245_, SoundSource.BLOCKS, 1.0F, 1.0F);

                // Each stack the table yields is dropped on its own at spawnPos. If the roll
                // yields nothing, no items drop, but the coin has still been taken.
                for (ItemStack itemStack : loottable.m_230922_(lootContextBuilder.m_78975_(LootContextParamSets.f_81416_))) {
                    Block.m_49840_(level, spawnPos, itemStack);
                }
            }
        }

        return InteractionResult.SUCCESS;
    }

}
