/*
 * Consumable that, on main-hand server-side use, gives the player MobEffects.f_19605_ for 380
 * ticks at amplifier 0, removes one item from the stack and sets a cooldown of 20.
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

public class SydiLeafItem extends Item {
    public SydiLeafItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // Off-hand use and the client side skip all effects and fall through to Item's handling.
        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 380, 0));
            // Shrinks the held stack after the effect is applied; for example, a stack of 3
            // becomes 2.
            itemStack.m_41774_(1);
            player.m_36335_().m_41524_(this, 20);
        }
        return super.m_7203_(level, player, hand);
    }
}
