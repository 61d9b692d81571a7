package net.elvador.theunknownmod.item.custom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A honey-bottle drink. The food values come from its Properties in ModItems; drinking hands back
 * a glass bottle unless the player is in creative.
 */
public class BotanicalHoneyBottleItem extends Item {

    public BotanicalHoneyBottleItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // The default finish eats the food and shrinks the stack; only the bottle is added here.
        ItemStack result = super.m_5922_(pStack, pLevel, pLivingEntity);
        // Creative players get no bottle back.
        if (pLivingEntity instanceof Player player && !player.m_150110_().f_35937_) {
            ItemStack bottle = new ItemStack(Items.f_42590_);
            // When the last drink was used up, the bottle takes its place in the hand.
            if (result.m_41619_()) {
                return bottle;
            }
            // When drinks are left, the bottle goes into the inventory or is dropped if the
            // inventory is full.
            if (!player.m_150109_().m_36054_(bottle)) {
                player.m_36176_(bottle, false);
            }
        }
        return result;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // 40 ticks, which is two seconds, to finish drinking.
        return 40;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }
}
