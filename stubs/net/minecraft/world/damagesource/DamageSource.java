// Stand-in for Minecraft's DamageSource (not the real game): what hurt an entity, and which protections it skips.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    /** FALL */
    public static final DamageSource f_19315_ = new DamageSource("fall").m_19380_().setIsFall();
    /** OUT_OF_WORLD */
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
    /** GENERIC */
    public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_();
    /** MAGIC */
    public static final DamageSource f_19319_ = new DamageSource("magic").m_19380_().m_19389_();

    /** msgId */
    public final String f_19326_;
    private boolean bypassArmor;
    private boolean bypassInvul;
    private boolean bypassMagic;
    private boolean bypassEnchantments;
    private boolean isMagic;
    private boolean isFall;
    private boolean isProjectile;

    public DamageSource(String msgId) {
        this.f_19326_ = msgId;
    }

    /** mobAttack */
    public static DamageSource m_19370_(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** playerAttack */
    public static DamageSource m_19344_(Player player) {
        return new EntityDamageSource("player", player);
    }

    /** trident: thrown by owner (or itself when there is no owner). */
    public static DamageSource m_19361_(Entity trident, @Nullable Entity owner) {
        return new IndirectEntityDamageSource("trident", trident, owner).m_19366_();
    }

    /** explosion: "explosion.player" when a living thing set it off. */
    public static DamageSource m_19358_(@Nullable net.minecraft.world.level.Explosion explosion) {
        LivingEntity mob = explosion == null ? null : explosion.m_46079_();
        // Unlike the game, neither source is marked as an explosion or as scaling with difficulty.
        return mob != null ? new EntityDamageSource("explosion.player", mob) : new DamageSource("explosion");
    }

    /** bypassArmor */
    public DamageSource m_19380_() {
        this.bypassArmor = true;
        return this;
    }

    /** bypassInvul */
    public DamageSource m_19381_() {
        this.bypassInvul = true;
        return this;
    }

    /** bypassMagic: also skips the Resistance effect. */
    public DamageSource m_19382_() {
        this.bypassMagic = true;
        return this;
    }

    /** bypassEnchantments */
    public DamageSource m_238403_() {
        this.bypassEnchantments = true;
        return this;
    }

    /** setMagic */
    public DamageSource m_19389_() {
        this.isMagic = true;
        return this;
    }

    /** setProjectile */
    public DamageSource m_19366_() {
        this.isProjectile = true;
        return this;
    }

    /** setIsFall */
    public DamageSource setIsFall() {
        this.isFall = true;
        return this;
    }

    /** isBypassArmor */
    public boolean m_19376_() {
        return bypassArmor;
    }

    /** isBypassInvul */
    public boolean m_19378_() {
        return bypassInvul;
    }

    /** isBypassMagic */
    public boolean m_19379_() {
        return bypassMagic;
    }

    /** isMagic */
    public boolean m_19387_() {
        return isMagic;
    }

    /** isFall */
    public boolean m_146707_() {
        return isFall;
    }

    /** getEntity: who is to blame (the owner for projectiles). */
    @Nullable
    public Entity m_7639_() {
        return null;
    }

    /** getDirectEntity: what actually hit. */
    @Nullable
    public Entity m_7640_() {
        return m_7639_();
    }

    /** getLocalizedDeathMessage: death.attack.msgId, or its .player form when the victim has a killer. */
    public Component m_6157_(LivingEntity victim) {
        LivingEntity killer = victim.m_21232_();
        String key = "death.attack." + f_19326_;
        return killer != null
                ? Component.m_237110_(key + ".player", victim.m_5446_(), killer.m_5446_())
                : Component.m_237110_(key, victim.m_5446_());
    }

    @Override
    public String toString() {
        return "DamageSource (" + f_19326_ + ")";
    }
}
