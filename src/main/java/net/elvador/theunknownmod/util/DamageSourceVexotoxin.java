/*
 * Defines the "theunknownmod_vexotoxin" damage type. causeDamage returns a base DamageSource with
 * m_19380_ and m_238403_ chained on, and there is no entity-attributed factory. m_6157_ here
 * applies only to instances made with the constructor.
 */
package net.elvador.theunknownmod.util;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class DamageSourceVexotoxin extends DamageSource {
    public DamageSourceVexotoxin() {
        super("theunknownmod_vexotoxin");
    }

    public static DamageSource causeDamage() {
        return (new DamageSource("theunknownmod_vexotoxin")).m_19380_().m_238403_();
    }

    /**
     * Picks between two translation keys built from f_19326_, adding ".player" and the second name
     * only when m_21232_ is non-null.
     */
    public Component m_6157_(LivingEntity livingEntity) {
        LivingEntity killer = livingEntity.m_21232_();
        String deathMessageKey = "death.attack." + f_19326_;
        String playerDeathMessageKey = deathMessageKey + ".player";

        return killer != null
                ? Component.m_237110_(playerDeathMessageKey, livingEntity.m_5446_(), killer.m_5446_())
                : Component.m_237110_(deathMessageKey, livingEntity.m_5446_());
    }
}
