/*
 * Throws a ShakarBarbEntity when used and slowly repairs itself while it sits in an inventory. A
 * use on the server with m_6047_ false and m_41773_ different from m_41776_ spawns the entity,
 * charges the stack 1 through m_220157_ and plays a sound. m_6883_ keeps a RegenCooldown counter
 * in the stack's NBT that lowers m_41773_ by one point every 100 calls while it is above zero. A
 * stack at its limit therefore cannot throw until regeneration brings it back down.
 */
package net.elvador.theunknownmod.item.custom;

import java.util.List;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.ShakarBarbEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ShakarBarbItem extends Item {

    public ShakarBarbItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // The throw is refused when m_41773_ equals m_41776_, which is what the tooltip describes
        // as not breaking from durability.
        if (!level.f_46443_ && !player.m_6047_() && itemStack.m_41773_() != itemStack.m_41776_()) {
            Vec3 lookVec = player.m_20154_();
            ShakarBarbEntity entity = createShakarBarbEntity(level, player, lookVec);
            level.m_7967_(entity);

            // Charged after spawning, so the throw that reaches the limit still goes out.
            itemStack.m_220157_(1, player.m_217043_(), (ServerPlayer) player);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0f, 1.0f);
            return InteractionResultHolder.m_19090_(itemStack);
        }


        return super.m_7203_(level, player, hand);
    }

    private ShakarBarbEntity createShakarBarbEntity(Level world, Player player, Vec3 direction) {
        ShakarBarbEntity entity = new ShakarBarbEntity(ModEntityTypes.SHAKAR_BARB_ENTITY.get(), world);
        entity.m_5602_(player);
        // Spawns at the player's x and z, 0.4 below the height returned by m_20188_.
        entity.m_6034_(player.m_20185_(), player.m_20188_() - 0.4, player.m_20189_());
        double speedFactor = 2; // Adjust this value to change the speed of the entity
        // Adds 0.1 upward before scaling, so a flat aim still rises; a direction of (1,0,0) gives
        // a velocity of (2, 0.2, 0) with speedFactor 2.
        Vec3 delta = new Vec3(direction.f_82479_, direction.f_82480_ + 0.1, direction.f_82481_);
        Vec3 velocity = delta.m_82490_(speedFactor);
        entity.m_20256_(velocity);
        return entity;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int itemSlot, boolean isSelected) {
        // The counter and repairs run only on the server; the client sees the results.
        if (!level.f_46443_) {
            CompoundTag tag = stack.m_41784_();

            // Initialize the regeneration cooldown if it does not exist
            if (!tag.m_128441_("RegenCooldown")) {
                tag.m_128405_("RegenCooldown", 100);
            }

            // Regeneration logic
            if (stack.m_41773_() > 0 && tag.m_128441_("RegenCooldown")) {
                // The check comes before the decrement. Starting from 100, the counter reaches 0
                // on the 100th call and the repair fires on the 101st. That call resets the
                // counter to 100 and decrements it to 99, so later repairs come every 100 calls.
                if (tag.m_128451_("RegenCooldown") <= 0) {
                    stack.m_41721_(stack.m_41773_() - 1); // Repair one durability point
                    tag.m_128405_("RegenCooldown", 100); // Reset the cooldown
                }
                tag.m_128405_("RegenCooldown", tag.m_128451_("RegenCooldown") - 1); // Decrement the cooldown
            } else if (stack.m_41773_() == 0 && tag.m_128441_("RegenCooldown") && tag.m_128451_("RegenCooldown") != 100) {
                tag.m_128405_("RegenCooldown", 100);
            }
        }
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // Added before Item's lines, so this text appears above them.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("This item does not break from durability."));
        tooltip.add(Component.m_237113_("Use the item while not crouching to perform an attack."));

        super.m_7373_(stack, world, tooltip, flag);
    }
}
