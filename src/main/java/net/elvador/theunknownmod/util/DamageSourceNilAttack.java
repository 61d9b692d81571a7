/*
 * Defines the "theunknownmod_nilattack" damage type. Two factories build a plain or an
 * entity-attributed source with m_19380_ applied. They return base-class instances, so the m_6157_
 * below applies only to objects made with this constructor.
 */
package net.elvador.theunknownmod.util;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSourceNilAttack extends DamageSource {
    public DamageSourceNilAttack() {
        super("theunknownmod_nilattack");
    }

    public static DamageSource causeEntityDamage(Entity entity) {
        return (new EntityDamageSource("theunknownmod_nilattack", entity)).m_19380_();
    }

    public static DamageSource causeDamage() {
        return (new DamageSource("theunknownmod_nilattack")).m_19380_();
    }


    /**
     * Builds "death.attack." plus f_19326_, for example death.attack.theunknownmod_nilattack. When
     * m_21232_ gives a non-null entity, the ".player" key is used with both names as arguments.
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
