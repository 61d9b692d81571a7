// Stand-in for Minecraft's MobBucketItem (not the real game): a bucket with a mob in it; emptying it releases the mob with its bucket data.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.Vec3;

public class MobBucketItem extends BucketItem {
    private final Supplier<? extends EntityType<?>> type;
    private final Supplier<? extends SoundEvent> emptySound;

    /** Forge's form: the suppliers are read when the bucket is emptied, after registration. */
    public MobBucketItem(Supplier<? extends EntityType<?>> type, Supplier<? extends Fluid> content, Supplier<? extends SoundEvent> emptySound, Item.Properties properties) {
        // The fluid supplier is dropped and no fluid reaches the super constructor, so emptying
        // releases only the mob, while Forge's MobBucketItem also places its fluid there.
        super(properties);
        this.type = type;
        this.emptySound = emptySound;
    }

    /** Used on a block: the mob comes out beside the clicked face. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        Vec3 at = new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        return release(context.m_43725_(), context.m_43723_(), context.m_43724_(), at) ? InteractionResult.SUCCESS : InteractionResult.FAIL;
    }

    /** Used in the air: the mob comes out in front of the player's feet. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Used in the air, this stub still releases the mob, while in Minecraft a bucket that hits
        // no block does nothing.
        Vec3 look = player.m_20154_();
        Vec3 at = new Vec3(player.m_20185_() + look.f_82479_, player.m_20186_(), player.m_20189_() + look.f_82481_);
        boolean done = release(level, player, hand, at);
        ItemStack now = player.m_21120_(hand);
        return done ? InteractionResultHolder.m_19090_(now) : InteractionResultHolder.m_19100_(now);
    }

    private boolean release(Level level, Player player, InteractionHand hand, Vec3 at) {
        if (level.f_46443_) {
            return true;
        }
        ItemStack stack = player == null ? ItemStack.f_41583_ : player.m_21120_(hand);
        Entity entity = type.get().m_20615_(level);
        if (entity == null) {
            return false;
        }
        entity.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, 0.0F, 0.0F);
        if (entity instanceof Mob mob && level instanceof ServerLevel server) {
            mob.m_6518_(server, server.m_6436_(entity.m_20183_()), MobSpawnType.BUCKET, null, stack.m_41783_());
        }
        if (entity instanceof Bucketable bucketable) {
            bucketable.m_142278_(stack.m_41784_());
            bucketable.m_27497_(true);
        }
        level.m_7967_(entity);
        level.m_5594_(null, entity.m_20183_(), emptySound.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
        if (player != null && !player.m_150110_().f_35937_) {
            player.m_21008_(hand, new ItemStack(Items.f_42446_));
        }
        return true;
    }
}
