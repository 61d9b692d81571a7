// Stand-in for Minecraft's AbstractArrow (not the real game): flight with gravity, block and entity hits along each step, sticking in the ground, pickup.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    protected int f_36704_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public int f_36706_;
    private int life;
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        this.m_5602_(shooter);
        if (shooter instanceof Player) {
            this.f_36705_ = Pickup.ALLOWED;
        }
    }

    @Override
    protected void m_8097_() {
    }

    public void m_36790_(boolean noPhysics) {
        this.f_19794_ = noPhysics;
    }

    public boolean m_36797_() {
        return this.f_19794_;
    }

    /**
     * One step: stuck arrows count their time in the ground; flying ones check the blocks and then
     * the entities along the step (hits call onHit), move by their velocity, slow down and fall.
     * Without physics they pass through everything.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        boolean noPhysics = this.m_36797_();
        if (this.f_36706_ > 0) --this.f_36706_;
        // The arrow stays stuck even if its block is later removed, whereas in the game a stuck
        // arrow starts falling when its block changes.
        if (this.f_36703_ && !noPhysics) {
            ++this.f_36704_;
            this.m_6901_();
            return;
        }
        this.f_36704_ = 0;
        Vec3 from = this.m_20182_();
        Vec3 to = from.m_82549_(this.m_20184_());
        if (!noPhysics) {
            HitResult hit = this.f_19853_.m_45547_(new ClipContext(from, to));
            if (hit.m_6662_() != HitResult.Type.MISS) {
                to = hit.m_82450_();
            }
            EntityHitResult entityHit = this.m_6351_(from, to);
            if (entityHit != null) {
                hit = entityHit;
            }
            if (hit.m_6662_() != HitResult.Type.MISS) {
                this.m_6532_(hit);
            }
            if (this.m_213877_()) return;
            if (this.f_36703_) return;
        }
        Vec3 v = this.m_20184_();
        this.m_6034_(this.m_20185_() + v.f_82479_, this.m_20186_() + v.f_82480_, this.m_20189_() + v.f_82481_);
        float inertia = this.m_20072_() ? this.m_6882_() : 0.99F;
        v = v.m_82490_(inertia);
        if (!this.m_20068_() && !noPhysics) {
            v = v.m_82520_(0.0, -0.05, 0.0);
        }
        this.m_20256_(v);
    }

    /** The nearest entity whose (slightly grown) box the step passes through. */
    @Nullable
    protected EntityHitResult m_6351_(Vec3 from, Vec3 to) {
        AABB area = this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0);
        Entity best = null;
        Vec3 bestPos = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : this.f_19853_.m_6249_(this, area, this::m_5603_)) {
            var clip = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (clip.isPresent()) {
                double d = from.m_82546_(clip.get()).m_82553_();
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                    bestPos = clip.get();
                }
            }
        }
        return best == null ? null : new EntityHitResult(best, bestPos);
    }

    /** Default hit: damage from speed and base damage, then the arrow is gone. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        // The game adds a random bonus to critical arrows and applies knockback and fire; this
        // stub does neither.
        int damage = (int) Math.ceil(Math.max(this.m_20184_().m_82553_() * this.baseDamage, 0.0));
        Entity owner = this.m_37282_();
        if (target.m_6469_(DamageSource.m_19361_(this, owner == null ? this : owner), (float) damage)) {
            if (target instanceof LivingEntity living) {
                this.m_7761_(living);
            }
        }
        // This stub always removes the arrow. The game removes it only when the hit hurts the
        // target and the arrow has no piercing; otherwise the arrow bounces back.
        this.m_146870_();
    }

    /** Sticks where it hit the block. */
    @Override
    protected void m_8060_(BlockHitResult result) {
        Vec3 at = result.m_82450_();
        this.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        this.m_20256_(Vec3.f_82478_);
        this.m_5496_(this.m_7239_(), 1.0F, 1.0F);
        this.f_36703_ = true;
        this.f_36706_ = 7;
    }

    protected void m_7761_(LivingEntity target) {
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_11685_;
    }

    protected float m_6882_() {
        return 0.6F;
    }

    /** Stuck arrows vanish after 1200 ticks. */
    protected void m_6901_() {
        ++this.life;
        if (this.life >= 1200) {
            this.m_146870_();
        }
    }

    protected abstract ItemStack m_7941_();

    protected boolean m_142470_(Player player) {
        switch (this.f_36705_) {
            case ALLOWED:
                return player.m_150109_().m_36054_(this.m_7941_());
            case CREATIVE_ONLY:
                return player.m_150110_().f_35937_;
            default:
                return false;
        }
    }

    /** A player touching a stuck (or returning) arrow picks it up if the pickup rule allows. */
    @Override
    public void m_6123_(Player player) {
        if (!this.f_19853_.m_5776_() && (this.f_36703_ || this.m_36797_()) && this.f_36706_ <= 0) {
            if (this.m_142470_(player)) {
                this.m_146870_();
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Unlike the game, this stub does not save base damage, shake time, the critical flag or
        // piercing, and it writes the pickup rule as an int where the game writes a byte.
        tag.m_128379_("inGround", this.f_36703_);
        tag.m_128405_("life", this.life);
        tag.m_128405_("pickup", this.f_36705_.ordinal());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_36703_ = tag.m_128471_("inGround");
        this.life = tag.m_128451_("life");
        int pickup = tag.m_128451_("pickup");
        this.f_36705_ = pickup >= 0 && pickup < Pickup.values().length ? Pickup.values()[pickup] : Pickup.DISALLOWED;
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
