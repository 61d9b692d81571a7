// Stand-in for Minecraft's EntityDamageSource (not the real game): damage caused by an entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityDamageSource extends DamageSource {
    protected final Entity f_19391_; // entity

    public EntityDamageSource(String msgId, @Nullable Entity entity) {
        super(msgId);
        this.f_19391_ = entity;
    }

    @Override
    @Nullable
    public Entity m_7639_() {
        return f_19391_;
    }

    /** getLocalizedDeathMessage: death.attack.msgId with the victim and the attacker. */
    @Override
    public Component m_6157_(LivingEntity victim) {
        // The game also names the attacker's held item when it has a custom name, using a ".item"
        // key.
        return Component.m_237110_("death.attack." + f_19326_, victim.m_5446_(), f_19391_ == null ? "" : f_19391_.m_5446_());
    }
}
