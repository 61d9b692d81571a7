/*
 * Defines a dyeable GeckoLib helmet that, in the HEAD slot, returns a fixed pair of attribute
 * modifiers in place of the superclass map. Its dye is stored as the color entry in the stack's
 * display tag. Four color methods read, write and remove that entry, falling back to
 * DEFAULT_LEATHER_COLOR when nothing is stored. The tooltip shows the current color as hex text
 * drawn in that same color. One animation controller, with a transition length of 20, loops an
 * idle animation.
 */
package net.elvador.theunknownmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeableLeatherItem;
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

public class HelmOfTheStag extends GeoArmorItem implements IAnimatable, DyeableLeatherItem {
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Fallback returned by m_41121_ and shown in the tooltip when the stack has no stored color;
     * it is an instance field, not a static one.
     */
    int DEFAULT_LEATHER_COLOR = 0xA06540;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public HelmOfTheStag(ArmorMaterial material, EquipmentSlot slot, Properties settings) {
        super(material, slot, settings);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Toughness +4 uses a fixed UUID, while the armor +1 modifier is built with the
        // constructor that takes no UUID.
        builder.put(Attributes.f_22285_, new AttributeModifier(UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), "Armor toughness", 4, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22284_, new AttributeModifier("attribute.name.generic.armor", 1, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // In the HEAD slot these two modifiers are returned instead of the superclass map; other
        // slots get the superclass map.
        return slot == EquipmentSlot.HEAD ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The transition length here is 20, where both other animated items use 0.
        data.addAnimationController(new AnimationController(this, "controller", 20, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.helm_of_the_stag.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public boolean m_41113_(ItemStack stack) {
        CompoundTag tag = stack.m_41737_("display");
        // A missing display tag counts as undyed, and the color entry must also pass m_128425_
        // with 99 as the type argument.
        return tag != null && tag.m_128425_("color", 99);
    }

    @Override
    public int m_41121_(ItemStack stack) {
        CompoundTag tag = stack.m_41737_("display");
        // Uses the same check as m_41113_, so both methods agree on when the default applies.
        return tag != null && tag.m_128425_("color", 99) ? tag.m_128451_("color") : DEFAULT_LEATHER_COLOR;
    }

    @Override
    public void m_41123_(ItemStack stack) {
        CompoundTag tag = stack.m_41737_("display");

        // Nothing happens when there is no display tag or no color key; the display tag itself is
        // kept even if it ends up empty.
        if (tag != null && tag.m_128441_("color")) {
            tag.m_128473_("color");
        }
    }

    @Override
    public void m_41115_(ItemStack stack, int color) {
        // Writes through m_41698_ with no null check, while the readers above use m_41737_ and
        // allow for a missing display tag.
        stack.m_41698_("display").m_128405_("color", color);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Charged attacks do an additional True damage..."));
        tooltip.add(Component.m_237113_("But power comes at a cost."));

        // E.g. a stored 0x3366CC shows "Color: #3366CC" drawn in that color; with nothing stored,
        // the default shows "Color: #A06540".
        if (this.m_41113_(stack)) {
            int itemColor = this.m_41121_(stack);
            tooltip.add(Component.m_237113_("Color: #" + Integer.toHexString(itemColor).toUpperCase()).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(itemColor))));
        } else {
            tooltip.add(Component.m_237113_("Color: #" + Integer.toHexString(DEFAULT_LEATHER_COLOR).toUpperCase())
                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(DEFAULT_LEATHER_COLOR))));
        }
        // The superclass lines come after the item's own three lines because it is called last.
        super.m_7373_(stack, world, tooltip, flag);
    }
}
