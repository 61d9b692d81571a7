// Stand-in for Minecraft's MobEffect (not the real game): an effect kind, its tick hooks and attribute modifiers.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    static {
        // The vanilla effects register themselves under minecraft:<name> when MobEffects loads.
        MobEffects.init();
    }

    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    /**
     * Category and color are dropped here; the game keeps them for getCategory and getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    /** applyEffectTick: Regeneration heals one point; Hunger exhausts a player; other vanilla kinds here do nothing. */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) {
            if (entity.m_21223_() < entity.m_21233_()) {
                entity.m_5634_(1.0F);
            }
        } else if (this == MobEffects.f_19612_ && entity instanceof Player player) {
            player.m_36399_(0.005F * (amplifier + 1));
        }
    }

    /** isDurationEffectTick: Regeneration every 50 >> amplifier ticks; Hunger every tick; others never. */
    public boolean m_6584_(int duration, int amplifier) {
        if (this == MobEffects.f_19605_) {
            int k = 50 >> amplifier;
            return k <= 0 || duration % k == 0;
        }
        // Poison and Wither get no periodic ticks here; in the game they deal damage at intervals.
        return this == MobEffects.f_19612_;
    }

    /** getDescriptionId: effect.namespace.path from the registry name. */
    public String m_19481_() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return key == null ? "effect.unregistered" : "effect." + key.m_135827_() + "." + key.m_135815_();
    }

    /** addAttributeModifier: applied to the bearer while the effect is active. */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    /** removeAttributeModifiers */
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance inst = map.m_22146_(e.getKey());
            if (inst != null) {
                inst.m_22130_(e.getValue());
            }
        }
    }

    /** addAttributeModifiers: each modifier with its amount from m_7048_ for this amplifier. */
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance inst = map.m_22146_(e.getKey());
            if (inst != null) {
                AttributeModifier m = e.getValue();
                inst.m_22130_(m);
                inst.m_22125_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amplifier, m_7048_(amplifier, m), m.m_22217_()));
            }
        }
    }

    /** getAttributeModifierValue: the base amount times (amplifier + 1). */
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return modifier.m_22218_() * (amplifier + 1);
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return key == null ? super.toString() : key.toString();
    }
}
