package net.elvador.theunknownmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Hits on an entity with this effect ignore armour and are capped; ModEvents does the work.
 */
public class ArmorBypassEffect extends MobEffect {

    /**
     * No behaviour of its own. Only the category and colour chosen by the caller are set.
     */
    public ArmorBypassEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }
}
