/*
 * Defines an animated GeckoLib armor item that adds two fixed attribute modifiers in the chest
 * slot and plays one idle animation. The constructor builds the modifier map once, and m_7167_
 * returns it only for CHEST. GeckoLib calls registerControllers to install a single controller
 * whose predicate always selects the idle animation. It calls getFactory to reach the animation
 * state held for this item.
 */
package net.elvador.theunknownmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class CloakOfTheStag extends GeoArmorItem implements IAnimatable {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    /**
     * Created with this item as its owner, and getFactory returns this same instance on every
     * call.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public CloakOfTheStag(ArmorMaterial pMaterial, EquipmentSlot pSlot, Item.Properties pProperties) {
        super(pMaterial, pSlot, pProperties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers share one fixed UUID and add 12 to f_22276_ and 2 to f_22285_. The map
        // cannot change once built.
        builder.put(Attributes.f_22276_, new AttributeModifier(UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), "Armor modifier", 12d, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22285_, new AttributeModifier(UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), "Armor toughness", 2d, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();

    }
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // The check uses the slot being asked about, not pSlot from the constructor. So the
        // modifiers are returned for CHEST whatever slot the item was created with.
        return pEquipmentSlot == EquipmentSlot.CHEST ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    public void registerControllers(AnimationData data) {
        // The third argument, 20, is the transition length in ticks that GeckoLib uses when the
        // controller switches animations.
        data.addAnimationController(new AnimationController<CloakOfTheStag>(this, "controller", 20, this::predicate));
    }

    public AnimationFactory getFactory() {
        return factory;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The name must match an animation in the file that CloakOfTheStagModel points to.
        // Returning CONTINUE keeps the controller playing it.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.cloak_of_the_stag.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // The flavor line is added before the inherited tooltip lines, so it appears first.
        tooltip.add(Component.m_237113_("Life flows into its wearer."));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
