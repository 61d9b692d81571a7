// Stand-in for Minecraft's AttributeInstance (not the real game): an attribute's base value and modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new java.util.HashSet<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    /** setBaseValue */
    public void m_22100_(double value) {
        this.baseValue = value;
    }

    /** addTransientModifier */
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.m_22209_())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.m_22209_(), modifier);
    }

    /** addPermanentModifier */
    public void m_22125_(AttributeModifier modifier) {
        m_22118_(modifier);
        permanent.add(modifier.m_22209_());
    }

    /** removeModifier */
    public void m_22130_(AttributeModifier modifier) {
        m_22120_(modifier.m_22209_());
    }

    /** removeModifier */
    public void m_22120_(UUID id) {
        modifiers.remove(id);
        permanent.remove(id);
    }

    /** getModifiers of one operation */
    public Collection<AttributeModifier> m_22104_(AttributeModifier.Operation op) {
        return modifiers.values().stream().filter(m -> m.m_22217_() == op).toList();
    }

    /** save: the attribute's id (minecraft:generic.<name>, from its description id), base value and modifiers. */
    public CompoundTag m_22136_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", "minecraft:" + attribute.toString().replace("attribute.name.", ""));
        tag.m_128347_("Base", baseValue);
        // Transient modifiers are saved too; the game saves only permanent ones.
        if (!modifiers.isEmpty()) {
            ListTag list = new ListTag();
            modifiers.values().forEach(m -> list.add(m.m_22219_()));
            tag.m_128365_("Modifiers", list);
        }
        return tag;
    }

    /** getValue: base, plus additions, times (1 + sum of base multipliers), times each (1 + total multiplier). */
    public double m_22135_() {
        // Recomputed on every call, with no cached value or dirty callback as in the game.
        double d0 = baseValue;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.ADDITION)) {
            d0 += m.m_22218_();
        }
        double d1 = d0;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) {
            d1 += d0 * m.m_22218_();
        }
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) {
            d1 *= 1.0 + m.m_22218_();
        }
        return attribute.m_6740_(d1);
    }
}
