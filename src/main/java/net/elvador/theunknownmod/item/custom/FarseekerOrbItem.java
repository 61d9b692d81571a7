/*
 * Defines a sword-type item that fires FarseekerOrbEntity projectiles from the main hand, in one
 * of two modes picked by player.m_6047_(). When that is false the orb is non-homing, starts 1.2
 * above the player, and costs 1 via m_41622_ with 20 passed to m_41524_. When it is true the orb
 * is homing, starts 0.8 above, and costs 2 with 30. The constructor fixes an immutable pair of
 * attack modifiers that m_7167_ returns only for MAINHAND. DARK_ESSENCE is added as a repair
 * material.
 */
package net.elvador.theunknownmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.function.Consumer;

import net.elvador.theunknownmod.entity.custom.FarseekerOrbEntity;
import net.elvador.theunknownmod.item.ModItems;
import net.elvador.theunknownmod.item.client.FarseekerOrbRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class FarseekerOrbItem extends SwordItem implements IAnimatable {
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Holds pDamage exactly as given, with nothing from tier added; m_43299_ returns it and the
     * first modifier uses it as its amount.
     */
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public FarseekerOrbItem(Tier tier, int pDamage, float pASpeed, Properties properties) {
        super(tier, pDamage, pASpeed, properties);
        this.attackDamage = pDamage;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers use ADDITION with the constructor arguments as amounts, e.g. pDamage 7
        // and pASpeed -2.4 add 7 and -2.4; their UUIDs come from the inherited f_41374_ and
        // f_41375_.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pASpeed, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private FarseekerOrbRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new FarseekerOrbRenderer();
                }

                return renderer;
            }
        });
    }

    @Override
    public float m_43299_() {
        return this.attackDamage;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Only MAINHAND gets this fixed map; every other slot gets the superclass map.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Both branches require MAIN_HAND, so an off-hand call matches neither and reaches
        // super.m_7203_.
        if (hand == InteractionHand.MAIN_HAND && !player.m_6047_()) {
            // Only the entity work depends on world.f_46443_; the m_41622_ and m_41524_ calls
            // below run whichever way it is set.
            if (!world.f_46443_) {
                FarseekerOrbEntity entity = new FarseekerOrbEntity(world, player, itemStack);
                entity.setIsHoming(entity, false);
                // The player's m_146909_ and m_146908_ are passed as the angles, with 2.5 as the
                // speed-like argument and zero offsets; the sneaking branch uses the same values.
                entity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0, 2.5f, 0);
                // The position is set after m_37251_, and it puts the start point 1.2 above
                // m_20186_, against 0.8 in the other branch.
                entity.m_6034_(player.m_20185_(), player.m_20186_() + 1.2, player.m_20189_());
                // DISALLOWED keeps the fired orb from being picked up as an item.
                entity.f_36705_ = AbstractArrow.Pickup.DISALLOWED;

                world.m_7967_(entity);
            }

            // The break callback passes p.m_7655_() to m_21190_, so it acts on the hand m_7655_
            // reports rather than on the hand argument.
            itemStack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            player.m_36335_().m_41524_(this, 20);

            return InteractionResultHolder.m_19090_(itemStack);
        } else if (hand == InteractionHand.MAIN_HAND && player.m_6047_()) {
            if (!world.f_46443_) {
                FarseekerOrbEntity entity = new FarseekerOrbEntity(world, player, itemStack);
                entity.setIsHoming(entity, true);
                entity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0, 2.5f, 0);
                entity.m_6034_(player.m_20185_(), player.m_20186_() + 0.8, player.m_20189_());
                entity.f_36705_ = AbstractArrow.Pickup.DISALLOWED;

                world.m_7967_(entity);
            }

            itemStack.m_41622_(2, player, p -> p.m_21190_(p.m_7655_()));
            player.m_36335_().m_41524_(this, 30);

            return InteractionResultHolder.m_19090_(itemStack);
        }
        return super.m_7203_(world, player, hand);
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // DARK_ESSENCE is accepted on top of whatever the superclass accepts.
        return repair.m_150930_(ModItems.DARK_ESSENCE.get()) || super.m_6832_(toRepair, repair);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flagIn) {
        // Only delegates, so this item adds no tooltip lines of its own.
        super.m_7373_(stack, world, tooltip, flagIn);
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Always sets the idle animation and returns CONTINUE, so the animation loops whatever the
     * event holds.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.farseeker_orb.idle"));
        return PlayState.CONTINUE;
    }
}
