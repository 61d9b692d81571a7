/*
 * A beneficial effect whose attribute modifier value grows linearly with its amplifier and does
 * not depend on the modifier's own amount.
 */
package net.elvador.theunknownmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class SacrificialAwakeningEffect extends MobEffect {
    protected final double multiplier;

    public SacrificialAwakeningEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
        this.multiplier = 3.0d;
    }

    @Override
    public double m_7048_(int pAmplifier, AttributeModifier pModifier) {
        // Amplifier 0 gives 3.0 and amplifier 2 gives 9.0. pModifier is never read.
        return this.multiplier * (pAmplifier + 1);
    }
}
