package net.elvador.theunknownmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marks an attacker of a Hexen Dolly holder; ModEvents deals the stored damage when an effect of the marked entity expires.
 */
public class HexenDollyEffect extends MobEffect {

    /**
     * No behaviour of its own. Only the category and colour chosen by the caller are set.
     */
    public HexenDollyEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }
}
