package net.elvador.theunknownmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Attack speed stacked by the Rapier; the attack speed modifier is added in ModMobEffects.
 */
public class PrecisionSpeedEffect extends MobEffect {

    /**
     * No behaviour of its own. Only the category and colour chosen by the caller are set.
     */
    public PrecisionSpeedEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }
}
