/*
 * Declares seven mob effects in a deferred register under theunknownmod, and each one is built
 * lazily by its supplier. Three of them attach an attribute modifier through m_19472_, each with
 * its own UUID string, amount and operation. The effect class's m_7048_ decides the final value,
 * as SacrificialAwakeningEffect does. register must be called with an event bus before any of
 * these entries exist.
 */
package net.elvador.theunknownmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMobEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "theunknownmod");

    /**
     * Colors are packed 0xRRGGBB ints, so 0x000000 here and the plain 0 used below are the same
     * value.
     */
    public static final RegistryObject<MobEffect> BLEED = MOB_EFFECTS.register("bleed",
            () -> new BleedEffect(MobEffectCategory.HARMFUL, 0x000000));

    public static final RegistryObject<MobEffect> VEXOTOXIN = MOB_EFFECTS.register("vexotoxin",
            () -> new VexotoxinEffect(MobEffectCategory.HARMFUL, 0x1A001A));

    public static final RegistryObject<MobEffect> HEXENDOLLYEFFECT = MOB_EFFECTS.register("hexen_dolly_effect",
            () -> new HexenDollyEffect(MobEffectCategory.HARMFUL, 0));

    public static final RegistryObject<MobEffect> ARMOR_BYPASS = MOB_EFFECTS.register("armor_bypass",
            () -> new ArmorBypassEffect(MobEffectCategory.HARMFUL, 0xFFFF00));

    /**
     * The 0 amount has no effect here, because SacrificialAwakeningEffect.m_7048_ ignores the
     * modifier and returns 3.0 × (amplifier + 1), for example 6.0 at amplifier 1.
     */
    public static final RegistryObject<MobEffect> SACRIFICIAL_AWAKENING = MOB_EFFECTS.register("sacrificial_awakening",
            () -> new SacrificialAwakeningEffect(MobEffectCategory.BENEFICIAL, 0xFFFF00)
                    .m_19472_(Attributes.f_22281_, "648D7064-6A60-4777-8ABE-C2C23A6DD7A9", 0F, AttributeModifier.Operation.ADDITION));

    /**
     * With MULTIPLY_TOTAL, an amount such as 0.23 is applied as a multiplier on the attribute's
     * total rather than added to it.
     */
    public static final RegistryObject<MobEffect> INSIGHT_RELEASE = MOB_EFFECTS.register("insight_release_effect",
            () -> new InsightReleaseEffect(MobEffectCategory.BENEFICIAL, 0)
                    .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4777-935B-2F7F68070635", 0.23f, AttributeModifier.Operation.MULTIPLY_TOTAL));

    public static final RegistryObject<MobEffect> PRECISION_SPEED = MOB_EFFECTS.register("precision_speed_effect",
            () -> new PrecisionSpeedEffect(MobEffectCategory.BENEFICIAL, 0)
                    .m_19472_(Attributes.f_22283_, "21A77756-376B-4777-935B-2F7F68070635", 0.3, AttributeModifier.Operation.MULTIPLY_TOTAL));

    /**
     * Without this call on the bus, none of the RegistryObjects above resolve.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
