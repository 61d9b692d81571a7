/*
 * Consumable that, on main-hand server-side use, calls m_5634_(5) on the player, adds
 * MobEffects.f_19606_ for 100 ticks at amplifier 0, removes one item from the stack and sets a
 * cooldown of 60.
 */
package net.elvador.theunknownmod.item.custom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SydiSilkSalveItem extends Item {
    public SydiSilkSalveItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // Off-hand use and the client side skip all of this and fall through to Item's handling.
        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {
            player.m_5634_(5);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0));
            // Consumed after both effects are applied; for example, a stack of 4 becomes 3.
            itemStack.m_41774_(1);
            player.m_36335_().m_41524_(this, 60);
        }
        return super.m_7203_(level, player, hand);
    }
}
