// Stand-in for Minecraft's DispenserBlock (not the real game): a facing block and the item-to-behaviour table dispensers use.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Only FACING is registered here; the game's dispenser also has a TRIGGERED property.
 */
public class DispenserBlock extends Block {
    /** FACING */
    public static final DirectionProperty f_52659_ = BlockStateProperties.f_61372_;
    /** DISPENSER_REGISTRY */
    private static final Map<Item, DispenseItemBehavior> f_52661_ = new HashMap<>();

    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_52659_, Direction.NORTH));
    }

    /** registerBehavior */
    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) {
        f_52661_.put(item.m_5456_(), behavior);
    }

    /** getDispenseMethod: the registered behaviour, or plain ejecting. */
    public DispenseItemBehavior m_7216_(ItemStack stack) {
        DispenseItemBehavior b = f_52661_.get(stack.m_41720_());
        return b != null ? b : new DefaultDispenseItemBehavior();
    }

    /**
     * What the host's `dispense` does: makes sure a dispenser facing that way stands at pos, then fires the
     * stack through the behaviour registered for its item and returns what is left of it.
     */
    public static ItemStack dispense(ServerLevel level, BlockPos pos, Direction facing, ItemStack stack) {
        BlockState state = level.m_8055_(pos);
        if (!(state.m_60734_() instanceof DispenserBlock) || state.m_61143_(f_52659_) != facing) {
            level.m_7731_(pos, Blocks.f_50061_.m_49966_().m_61124_(f_52659_, facing), 3);
        }
        DispenserBlock block = (DispenserBlock) level.m_8055_(pos).m_60734_();
        return block.m_7216_(stack).m_6115_(new BlockSourceImpl(level, pos), stack);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52659_);
    }
}
