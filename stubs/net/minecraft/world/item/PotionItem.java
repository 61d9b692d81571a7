// Stand-in for Minecraft's PotionItem (not the real game): a drink that gives the effects of the potion its "Potion" tag names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionItem extends Item {
    public PotionItem(Item.Properties properties) {
        super(properties);
    }

    /** use: drinking starts at once. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    /** finishUsingItem: the potion's effects, then one is used and a glass bottle comes back (not in creative). */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only the "Potion" tag is read; custom effects on the stack are ignored, unlike
        // Minecraft.
        Potion potion = stack.m_41783_() == null ? null
                : ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.m_41783_().m_128461_("Potion")));
        if (!level.m_5776_() && potion != null) {
            for (MobEffectInstance effect : potion.m_43488_()) {
                entity.m_7292_(new MobEffectInstance(effect.m_19544_(), effect.m_19557_(), effect.m_19564_()));
            }
        }
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
            if (stack.m_41619_()) {
                return new ItemStack(Items.f_42590_);
            }
            player.m_150109_().m_36054_(new ItemStack(Items.f_42590_));
        }
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }
}
