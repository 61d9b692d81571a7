/*
 * Defines a melee item that applies two ADDITION modifiers labelled "Tool modifier", 2.5 and -2.7,
 * in the main hand, reports Forge's default sword actions, and keeps its sweep area to the struck
 * target's own box. On each hit it reads the attacker's PRECISION_SPEED effect and, at amplifier 2
 * or above, deals 1 extra damage through a second damage call. It then charges the stack and hands
 * over to Item. Block handling returns fixed speed values by block, material or tag, and charges 2
 * for blocks whose m_60800_ value is nonzero.
 */
package net.elvador.theunknownmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RapierWeaponItem extends Item implements Vanishable{

    /**
     * Used both for the damage modifier built in the constructor and by getDamage, so the value
     * callers read matches the value the item applies.
     */
    private final double attackDamage = 2.5;

    /**
     * Built once in the constructor and shared by every call; m_7167_ returns it only for
     * MAINHAND, and other slots get Item's own modifiers.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    public RapierWeaponItem(Properties properties) {
        super(properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.<Attribute, AttributeModifier>builder();
        // Both modifiers use the ids f_41374_ and f_41375_ inherited from Item, and ADDITION adds
        // 2.5 and -2.7 to the base values instead of replacing them.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.7f, AttributeModifier.Operation.ADDITION));
        defaultModifiers = builder.build();

    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        MobEffectInstance precisionSpeedEffect = attacker.m_21124_(ModMobEffects.PRECISION_SPEED.get());
        if (precisionSpeedEffect != null && precisionSpeedEffect.m_19564_() >= 2) {  // amplifier 2 is the third stack
            int additionalDamage = 1; // flat true damage added on hit
            // This extra damage goes through a separate damage call, so it lands on top of the
            // normal hit rather than replacing it; the hurt cooldown that hit just started is
            // cleared first, or the smaller strike would be swallowed by it.
            target.f_19802_ = 0;
            target.m_6469_(DamageSource.m_19370_(attacker).m_19380_().m_19382_().m_238403_(), additionalDamage);
        }
        // Runs on every hit, after the bonus strike if there was one, so a bonus hit costs the
        // stack no more than a plain hit.
        stack.m_41622_(1, attacker, p -> p.m_21190_(p.m_7655_()));

        return super.m_7579_(stack, target, attacker);
    }

    @NotNull
    @Override
    public AABB getSweepHitBox(@NotNull ItemStack stack, @NotNull Player player, @NotNull Entity target) {
        // Growing the box by zero on every axis leaves the target's own box, so the sweep area is
        // no larger than the struck entity's bounds.
        return target.m_20191_().m_82377_(0, 0, 0);
    }

    @Override
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        // Accepts Items.f_42416_ as repair material in addition to whatever Item's own rule
        // allows.
        return pRepair.m_150930_(Items.f_42416_) || super.m_6832_(pToRepair, pRepair);
    }
    public double getDamage() {
        return this.attackDamage;
    }
    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        // The result depends only on the player's m_7500_ state, never on the block or its
        // position.
        return !player.m_7500_();
    }
    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // One listed block gets 15 regardless of its material.
        if (pState.m_60713_(Blocks.f_50033_)) {
            return 15.0F;
        } else {
            Material material = pState.m_60767_();
            // Any other block gets 3.5 if its material is one of the three listed or it carries
            // the BlockTags tag, and 3.0 otherwise.
            return material != Material.f_76300_ && material != Material.f_76302_ && !pState.m_204336_(BlockTags.f_13035_) && material != Material.f_76285_ ? 3.0F : 3.5F;
        }
    }
    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // A block whose m_60800_ value is exactly 0 costs nothing; any other value charges 2, with
        // MAINHAND passed in the callback. The method returns true either way.
        if (pState.m_60800_(pLevel, pPos) != 0.0F) {
            pStack.m_41622_(2, pEntityLiving, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return true;
    }

    @Override
    public boolean m_8096_(BlockState pBlock) {
        // True only for the two listed blocks.
        return pBlock.m_60713_(Blocks.f_50033_) || pBlock.m_60713_(Blocks.f_50069_);
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
        return pSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers :  super.m_7167_(pSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // The stack is ignored, so every rapier stack reports the same default sword action set.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // Added before Item's lines, so this text appears above them.
        tooltip.add(Component.m_237113_("Does additional True Damage when [Precision Speed] is on 3 or more stacks."));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
