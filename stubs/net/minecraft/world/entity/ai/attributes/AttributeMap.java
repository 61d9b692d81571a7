// Stand-in for Minecraft's AttributeMap (not the real game): one entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.ListTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values().forEach((a, v) -> {
            AttributeInstance i = new AttributeInstance(a);
            i.m_22100_(v);
            attributes.put(a, i);
        });
    }

    /** getInstance: null when the entity does not have the attribute. */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /** getValue: the attribute's default when the entity does not have it. */
    public double m_22181_(Attribute attribute) {
        AttributeInstance i = attributes.get(attribute);
        // The game throws for an attribute the entity lacks.
        return i != null ? i.m_22135_() : attribute.m_22082_();
    }

    /** save: every attribute this entity has, as the game saves them under "Attributes". */
    public ListTag m_22180_() {
        ListTag list = new ListTag();
        attributes.values().forEach(i -> list.add(i.m_22136_()));
        return list;
    }

    /** removeAttributeModifiers */
    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((a, m) -> {
            AttributeInstance i = attributes.get(a);
            if (i != null) {
                i.m_22130_(m);
            }
        });
    }

    /** addTransientAttributeModifiers */
    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((a, m) -> {
            AttributeInstance i = attributes.get(a);
            if (i != null) {
                i.m_22130_(m);
                i.m_22118_(m);
            }
        });
    }
}
