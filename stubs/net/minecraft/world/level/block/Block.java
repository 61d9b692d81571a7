// Stand-in for Minecraft's Block (not the real game): a kind of block with its states, placement and drops.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();

    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.m_61101_(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** createBlockStateDefinition: subclasses add their properties. */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return defaultState;
    }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    /** getStateForPlacement */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** box: a shape from pixel coordinates (0..16). */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** getId: a number for the state, stable while the program runs. */
    public static int m_49956_(BlockState state) {
        // Ids are handed out on first request, not at registration as in the game, so they depend
        // on call order.
        synchronized (STATE_IDS) {
            int i = STATE_IDS.indexOf(state);
            if (i < 0) {
                STATE_IDS.add(state);
                i = STATE_IDS.size() - 1;
            }
            return i;
        }
    }

    /** asItem: the item registered under the block's own name (air when there is none). */
    @Override
    public Item m_5456_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        return item != null ? item : Items.f_41852_;
    }

    /** getDrops: what the block's loot table (data/<ns>/loot_tables/blocks/<name>.json) gives; nothing when it has none. */
    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (id == null) return new ArrayList<>();
        LootTable table = level.m_7654_().m_129898_().m_79217_(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()));
        // The tool and block entity are left out of the loot context, unlike the game, so tool
        // conditions can't match.
        LootContext.Builder ctx = new LootContext.Builder(level)
                .m_78972_(LootContextParams.f_81460_, new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5))
                .m_78972_(LootContextParams.f_81461_, state)
                .m_230911_(level.f_46441_);
        if (entity != null) ctx.m_78972_(LootContextParams.f_81455_, entity);
        return new ArrayList<>(table.m_230922_(ctx.m_78975_(LootContextParamSets.f_81421_)));
    }

    /** dropResources: pops each drop and lets the block add its extras (experience). */
    public static void m_49892_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel server) {
            for (ItemStack stack : m_49869_(state, server, pos, blockEntity, entity, tool)) m_49840_(level, pos, stack);
            state.m_60734_().m_213646_(state, server, pos, tool, true);
        }
    }

    /** playerWillDestroy: a player is about to break the block. */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /** playerDestroy: a player broke the block with the right tool; it drops its items. */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        m_49892_(state, level, pos, blockEntity, player, tool);
    }

    /** popResource: spawns the stack as an item entity near the block's centre. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The doTileDrops rule isn't checked, unlike the game.
        if (level.m_5776_() || stack.m_41619_()) return;
        double x = pos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        double y = pos.m_123342_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        double z = pos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        // The item entity prints the "[drop] ..." line itself.
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }

    /** popExperience */
    protected void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        // This only logs; the game spawns experience orbs.
        if (amount > 0) standin.Log.say("[xp] " + amount);
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
