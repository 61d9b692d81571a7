package net.elvador.theunknownmod.effect;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Harmful effect that deals fixed damage per trigger, doubled for a player who is sprinting.
 */
public class BleedEffect extends MobEffect {

    public BleedEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        if (!livingEntity.f_19853_.m_5776_()) {
            float damageAmount = 1.0f;  // Default damage per tick

            // Sprinting alone is not enough; the doubling applies only to players.
            if (livingEntity.m_20142_() && livingEntity instanceof Player) {
                damageAmount *= 2.0f;  // Double the damage if the player is sprinting
            }

            // A new source each time: the shared generic one would keep these flags for every later hit.
            livingEntity.m_6469_(new DamageSource("generic").m_19380_().m_238403_(), damageAmount);
        }
        super.m_6742_(livingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Every 30 ticks at amplifier 0, 15 at 1, 7 at 2; from amplifier 5 on the shift reaches 0
        // and it triggers every tick.
        int i = 30 >> pAmplifier;
        if (i > 0) {
            return pDuration % i == 0;
        } else {
            return true;
        }
    }
}
