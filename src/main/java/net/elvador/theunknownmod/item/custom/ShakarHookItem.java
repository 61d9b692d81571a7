/*
 * Melee item with main-hand modifiers of 3 and -2.4 that rewards hitting targets under the BLEED
 * effect. A normal hit on a bleeding target adds 1 damage from DamageSource.f_19318_. Using the
 * item on the server while m_6047_ is true deals 5 damage to every other LivingEntity in a box
 * around the player. It also calls m_5634_(1) on the player once per entity, deals 5 more to
 * bleeding ones, and puts the item on a cooldown of 160. The tooltip ties that area strike to
 * crouching.
 */
package net.elvador.theunknownmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ShakarHookItem extends Item {

    /**
     * Built once in the constructor; m_7167_ returns it only for MAINHAND, and other slots get
     * Item's modifiers.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    public ShakarHookItem(Properties properties) {
        super(properties);
        {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Both modifiers use ADDITION with Item's f_41374_ and f_41375_ ids, so 3 and -2.4 are
            // added to the base values.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 3, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4, AttributeModifier.Operation.ADDITION));
            this.defaultModifiers = builder.build();
        }
    }
    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Only targets carrying BLEED at hit time get the extra point; the base hit itself is left
        // to Item.
        if (target.m_21023_(ModMobEffects.BLEED.get())) {
            // Cleared so the hurt cooldown of the hit that came first doesn't swallow the bonus.
            target.f_19802_ = 0;
            target.m_6469_(DamageSource.f_19318_, 1);
        }
        return super.m_7579_(itemStack, target, attacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        if (!player.f_19853_.f_46443_) {
            if (player.m_6047_()) {
                // The box reaches 4 blocks each way horizontally and from the player's y up to
                // y+2, so it is 8 by 2 by 8; anything below the player's position lies outside it.
                double radius = 4.0;
                Vec3 playerPos = player.m_20182_();
                AABB area = new AABB(
                        playerPos.f_82479_ - radius, playerPos.f_82480_ - 0.0, playerPos.f_82481_ - radius,
                        playerPos.f_82479_ + radius, playerPos.f_82480_ + 2.0, playerPos.f_82481_ + radius
                );

                // The query includes the player, which the loop skips; the cooldown after the loop
                // is set even when no one else is in the list.
                List<LivingEntity> entities = level.m_45976_(LivingEntity.class, area);
                // play simulated sound
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12424_, SoundSource.PLAYERS, 1f, 1f);
                // For example, three other entities with one bleeding take 5, 5 and 5+5, and
                // m_5634_(1) runs three times.
                entities.forEach(e -> {
                    if (e != player) {
                        e.m_6469_(DamageSource.m_19370_(player), 5);
                        player.m_5634_(1);
                        if (e.m_21023_(ModMobEffects.BLEED.get())) {
                            // Cleared so the second 5 isn't absorbed by the hurt cooldown from the
                            // strike just above.
                            e.f_19802_ = 0;
                            e.m_6469_(DamageSource.f_19318_, 5);
                        }
                    }
                });
                // cooldown
                player.m_36335_().m_41524_(this, 160);
            }
        }
        // Runs on both sides whether or not the player crouched, before Item's result is returned.
        player.m_6672_(usedHand);
        return super.m_7203_(level, player, usedHand);
    }
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
        return pSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers :  super.m_7167_(pSlot);
    }

    @Override
    public void onUsingTick(ItemStack stack, LivingEntity player, int count) {
        // Adds nothing to Item's per-tick use handling.
        super.onUsingTick(stack, player, count);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // Added before Item's lines, so this text appears above them.
        tooltip.add(Component.m_237113_(" "));
        tooltip.add(Component.m_237113_("Use the item while crouching to perform an attack."));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
