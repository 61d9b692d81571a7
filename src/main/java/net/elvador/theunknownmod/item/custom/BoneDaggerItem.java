/*
 * Defines a sword-type item whose main-hand attribute map is built from exactly the damage and
 * speed given to its constructor. Hits that leave the target with m_6084_ false build up a
 * SACRIFICIAL_AWAKENING effect on the attacker, capped at amplifier 3, and add a second short
 * effect. The item also sets its own speed per block, charges durability through m_41622_ on hits
 * and on blocks, and accepts DARK_ESSENCE for repair. It reports the default sword tool actions
 * and puts a blank line above the inherited tooltip.
 */
package net.elvador.theunknownmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

public class BoneDaggerItem extends SwordItem implements Vanishable {
    /**
     * Holds pDamage converted to float, with nothing from pTier added to it.
     */
    private final float attackDamage;
    /**
     * Built once in the constructor and immutable afterwards. m_7167_ hands it out for the main
     * hand.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public BoneDaggerItem(Tier pTier, int pDamage, float pASpeed, Item.Properties pProperties) {
        super(pTier, pDamage, pASpeed, pProperties);
        this.attackDamage = pDamage;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers reuse the inherited identifiers f_41374_ and f_41375_ with the ADDITION
        // operation. So pDamage 3 and pASpeed -2.4F add exactly 3.0 and -2.4 to the two
        // attributes.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pASpeed,AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public float m_43299_(){
        return attackDamage;
    }

    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        return !pPlayer.m_7500_();
    }

    public float m_8102_(ItemStack pStack, BlockState pState) {
        // A block matching Blocks.f_50033_ gives 15.0F. For any other block, the three listed
        // materials and the BlockTags.f_13035_ tag give 1.5F, and everything else gives 1.0F.
        if (pState.m_60713_(Blocks.f_50033_)) {
            return 15.0F;
        } else {
            Material material = pState.m_60767_();
            return material != Material.f_76300_ && material != Material.f_76302_ && !pState.m_204336_(BlockTags.f_13035_) && material != Material.f_76285_ ? 1.0F : 1.5F;
        }
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity player) {
        // Every hit passes 1 to m_41622_ on the stack before the target is checked at all. The
        // callback it receives calls m_21166_ with MAINHAND.
        stack.m_41622_(1, player, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        // The effect logic below runs only when target.m_6084_() is false after the hit.
        if(!target.m_6084_()) {
            if(player.m_21023_(ModMobEffects.SACRIFICIAL_AWAKENING.get())){
                MobEffectInstance effect = player.m_21124_(ModMobEffects.SACRIFICIAL_AWAKENING.get());
                // m_19564_ is read only inside the branch where m_21023_ returned true for the
                // same effect. The amplifier argument rises by one per qualifying hit and stops at
                // 3, so a current 1 yields 2 while 3 or higher yields 3. Every branch restarts the
                // duration at 300 ticks, which is 15 seconds.
                if (effect.m_19564_() < 3) {
                    player.m_7292_(new MobEffectInstance(ModMobEffects.SACRIFICIAL_AWAKENING.get(), 300,  effect.m_19564_() + 1));
                }else{
                    player.m_7292_(new MobEffectInstance(ModMobEffects.SACRIFICIAL_AWAKENING.get(), 300, 3));
                }

            }else{
                // When m_21023_ reports no current effect, the chain starts at amplifier 0.
                player.m_7292_(new MobEffectInstance(ModMobEffects.SACRIFICIAL_AWAKENING.get(), 300, 0));
            }
            // Each qualifying hit also applies MobEffects.f_19617_ at amplifier 0 for 200 ticks,
            // which is 10 seconds.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 0));
        }
        return true;
    }

    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // A zero result from m_60800_ charges nothing. Any other value passes 2 to m_41622_, and
        // the method returns true either way.
        if (pState.m_60800_(pLevel, pPos) != 0.0F) {
            pStack.m_41622_(2, pEntityLiving, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return true;
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // DARK_ESSENCE is accepted in addition to whatever the superclass accepts.
        return repair.m_150930_(ModItems.DARK_ESSENCE.get()) || super.m_6832_(toRepair, repair);
    }

    public boolean m_8096_(BlockState pBlock) {
        // Only blocks matching Blocks.f_50033_ pass this check, the same block that gets the 15.0F
        // speed above.
        return pBlock.m_60713_(Blocks.f_50033_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // Other slots fall back to the superclass, so the two constructor modifiers apply only in
        // the main hand.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // The answer ignores the stack and depends only on whether the action is in the default
        // sword set.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // The single-space line is added before super runs, so it appears above the inherited
        // lines.
        tooltip.add(Component.m_237113_(" "));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
