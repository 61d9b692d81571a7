/*
 * Defines the "theunknownmod_nullattack" damage type. The factories chain m_19380_, m_238403_ and
 * m_19382_ onto a new base-class source, plain or tied to an entity. Because they do not return
 * this class, the m_6157_ message override applies only to instances made with the constructor.
 */
package net.elvador.theunknownmod.util;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSourceNullAttack extends DamageSource {
    public DamageSourceNullAttack() {
        super("theunknownmod_nullattack");
    }


    public static DamageSource causeEntityDamage(Entity entity) {
        return (new EntityDamageSource("theunknownmod_nullattack", entity)).m_19380_().m_238403_().m_19382_();
    }

    public static DamageSource causeDamage() {
        return (new DamageSource("theunknownmod_nullattack")).m_19380_().m_238403_().m_19382_();
    }

    /**
     * With a non-null m_21232_ result, the key becomes
     * death.attack.theunknownmod_nullattack.player and takes two names; otherwise the shorter key
     * takes only the victim's name.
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
