package net.elvador.theunknownmod.effect;

import net.elvador.theunknownmod.util.DamageSourceVexotoxin;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class VexotoxinEffect extends MobEffect {

    public VexotoxinEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        // Damage is skipped at 1 health or less, so this effect alone cannot kill.
        if (!livingEntity.f_19853_.m_5776_() && livingEntity.m_21223_() > 1.0F) {
            // Apply damage with the Vexotoxin source
            float damageAmount = 1.0f;
            DamageSource vexotoxinDamage = DamageSourceVexotoxin.causeDamage();

            livingEntity.m_6469_(vexotoxinDamage, damageAmount);
        }
        super.m_6742_(livingEntity, pAmplifier);
    }

    // Determine how often the effect deals damage based on amplifier
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // At amplifier 6 or above the shift gives 0, so the else branch triggers every tick.
        int i = 60 >> pAmplifier;  // Base interval of 60 ticks, halved per amplifier level
        if (i > 0) {
            return pDuration % i == 0;
        } else {
            return true;
        }
    }
}
