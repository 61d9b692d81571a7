package net.elvador.theunknownmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Speed from the Sheath of Insight; the movement speed modifier is added in ModMobEffects.
 */
public class InsightReleaseEffect extends MobEffect {

    /**
     * No behaviour of its own. Only the category and colour chosen by the caller are set.
     */
    public InsightReleaseEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }
}
