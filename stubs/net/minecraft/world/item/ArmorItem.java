// Stand-in for Minecraft's ArmorItem (not the real game): worn in its slot, giving the material's armour and toughness there; use puts it on.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    /** One modifier id per armour slot, by the slot's index (feet, legs, chest, head). */
    private static final UUID[] SLOT_IDS = {
            UUID.fromString("1f0c2a8e-5b41-4d0e-9a57-0a6f1c3e0001"),
            UUID.fromString("1f0c2a8e-5b41-4d0e-9a57-0a6f1c3e0002"),
            UUID.fromString("1f0c2a8e-5b41-4d0e-9a57-0a6f1c3e0003"),
            UUID.fromString("1f0c2a8e-5b41-4d0e-9a57-0a6f1c3e0004")};

    protected final EquipmentSlot f_40377_;
    protected final ArmorMaterial f_40378_;
    private final int defense;
    private final float toughness;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    /**
     * Unlike Minecraft's ArmorItem, this constructor registers no dispenser behaviour for armour.
     */
    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties properties) {
        super(properties.m_41503_(material.m_7366_(slot)));
        this.f_40378_ = material;
        this.f_40377_ = slot;
        this.defense = material.m_7365_(slot);
        this.toughness = material.m_6651_();
        UUID id = SLOT_IDS[slot.m_20749_() & 3];
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Unlike Minecraft's, no knockback-resistance modifier is added, even for a material whose
        // knockback resistance is above zero.
        builder.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public EquipmentSlot m_40402_() {
        return f_40377_;
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return f_40378_.m_6230_().test(repair) || super.m_6832_(toRepair, repair);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == f_40377_ ? defaultModifiers : super.m_7167_(slot);
    }

    /** use: puts the armour on when its slot is empty. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_6844_(f_40377_).m_41619_()) {
            player.m_8061_(f_40377_, stack.m_41777_());
            stack.m_41764_(0);
            // Minecraft's version also awards the item-used statistic on the server and returns a
            // side-dependent success; this stub does neither.
            return InteractionResultHolder.m_19090_(stack);
        }
        return InteractionResultHolder.m_19100_(stack);
    }
}
