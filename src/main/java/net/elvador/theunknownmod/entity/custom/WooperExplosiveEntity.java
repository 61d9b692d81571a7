/*
 * Defines a short-lived, floating animal that serves an owner and blows up on contact with its
 * target. Two target goals copy the owner's latest attacker or victim into the mob's target, and
 * the charge goal then sends the custom move control toward that target's eye position while a
 * synced flag marks the charge. Each tick it forces no-gravity, counts its age and checks the
 * target's distance; within 2 blocks it explodes without breaking blocks and removes itself. If no
 * explosion happens, it is killed once its age passes 400 ticks. Ownership lives only in a field
 * set through setOwner.
 */
package net.elvador.theunknownmod.entity.custom;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class WooperExplosiveEntity extends Animal implements IAnimatable, OwnableEntity {

    /**
     * Synced byte of bit flags; bit value 1 means charging, and the other bits are kept untouched
     * by setWooperFlag.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(WooperExplosiveEntity.class, EntityDataSerializers.f_135027_);

    /**
     * Set only through setOwner; while null, neither owner target goal can start.
     */
    private LivingEntity owner;
    /**
     * Counted up once per tick in m_8119_.
     */
    private int age = 0;
    /**
     * 20 ticks per second times 20 gives 400, so the mob is killed on the tick where age reaches
     * 401.
     */
    private final int maxAge = 20 * 20; // 20 seconds maximum age (in game ticks)
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Explosion power passed to the level in explodeWooper.
     */
    private float explosionRadius = 1.4F;

    /**
     * Installs WooperMoveControl in place of the default one, so every m_6849_ call from the
     * charge goal is steered by the inner class below.
     */
    public WooperExplosiveEntity(EntityType<? extends Animal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21342_ = new WooperMoveControl(this);
        this.m_20101_();
    }

    @Override
    public void m_6478_(MoverType pType, Vec3 pPos) {
        super.m_6478_(pType, pPos);
        this.m_20101_();
    }

    /**
     * Adds the values 3 and 0.12F to the base Mob attribute builder.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 3)
                .m_22268_(Attributes.f_22279_, 0.12F)
                .m_22265_();
    }

    /**
     * Lower numbers run first: floating beats charging, and charging (MOVE flag) beats strolling.
     * Among targets, retaliating for the owner (1) outranks copying the owner's victim (2).
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new WooperChargeAttackGoal());
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new WooperExplosiveEntity.WooperOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new WooperExplosiveEntity.WooperOwnerHurtTargetGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts with every flag cleared, so a new mob is not charging.
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    /**
     * GeckoLib callback, run for the one controller added in registerControllers; picks walk while
     * moving, else idle, and always returns CONTINUE so the animation never stops.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.walk"));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.idle"));
        return PlayState.CONTINUE;

    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {

        if(m_6673_(pSource)) {
            return false;
        }
        if(pSource.m_146707_()) {
            return false;
        }

        Entity entity = pSource.m_7639_();

        // When the level's f_46443_ flag is false, every hit is reduced to 1.0F whatever its
        // source.
        if(!f_19853_.f_46443_) {
            pAmount = 1.0F;
        }

        // A hit whose causing entity is neither a Player nor an AbstractArrow is also set to 1.0F;
        // for example a mob hitting for 5.0F deals 1.0F. Hits with no causing entity skip this
        // check.
        if(entity != null && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
            pAmount = 1.0F;
        }

        return super.m_6469_(pSource, pAmount);
    }

    /**
     * Filter used by both owner target goals: another wooper is a valid target only if its owner
     * object differs by reference. An owner player whose m_7099_ check against the target player
     * is false blocks the attack. Horses with m_30614_ set and tamable animals with m_21824_ set
     * are refused; anything else returns true.
     */
    public boolean wantsToAttack(LivingEntity pTarget, LivingEntity pOwner) {
        if (pTarget instanceof WooperExplosiveEntity wooper) {
            return wooper.getOwner() != pOwner;
        } else if (pTarget instanceof Player && pOwner instanceof Player && !((Player)pOwner).m_7099_((Player)pTarget)) {
            return false;
        } else if (pTarget instanceof AbstractHorse && ((AbstractHorse)pTarget).m_30614_()) {
            return false;
        } else {
            return !(pTarget instanceof TamableAnimal) || !((TamableAnimal)pTarget).m_21824_();
        }
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Float instead of falling
        this.m_20242_(true);

        // Check if the entity is near its target
        LivingEntity target = this.m_5448_();
        // Runs on both sides, but explodeWooper only acts when f_19853_.f_46443_ is false. The
        // range of 2.0 applies whether or not the charge goal is active.
        if (target != null && this.m_20270_(target) <= 2.0D) {
            explodeWooper(); // Trigger the explosion when close to target
        }

        age++;

        // Check if the entity should die due to old age
        if (age > maxAge) {
            // Death by age comes after the explosion check, so a mob already removed by exploding
            // on this tick can still reach this call.
            m_6074_();
        }
    }

    private boolean getWooperFlag(int pFlag) {
        // Reads the synced byte as an int; any bit of pFlag being set yields true.
        int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        return (i & pFlag) != 0;
    }

    /**
     * Sets or clears pFlag's bits and masks to 8 bits before writing back. For example, flags 0
     * with pFlag 1 set gives 1; clearing pFlag 1 from 3 gives 2.
     */
    private void setWooperFlag(int pFlag, boolean pMobFlag) {
        int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pMobFlag) {
            i = i | pFlag;
        } else {
            i = i & ~pFlag;
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(i & 255));
    }

    public boolean isCharging() {
        return this.getWooperFlag(1);
    }

    public void setIsCharging(boolean pCharging) {
        this.setWooperFlag(1, pCharging);
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12501_;
    }

    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * Fixed value returned in place of the inherited one.
     */
    protected float m_6121_() {
        return 0.4f;
    }

    /**
     * Drives the mob straight toward the wanted point in all three axes, so it can climb and sink
     * as well as walk, using the no-gravity state set each tick.
     */
    class WooperMoveControl extends MoveControl {
        public WooperMoveControl(WooperExplosiveEntity pWooperEntity) {
            super(pWooperEntity);
        }

        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 vec3 = new Vec3(this.f_24975_ - WooperExplosiveEntity.this.m_20185_(), this.f_24976_ - WooperExplosiveEntity.this.m_20186_(), this.f_24977_ - WooperExplosiveEntity.this.m_20189_());
                double distance = vec3.m_82553_();
                // Once the remaining distance is below the bounding box's m_82309_ size, it stops
                // moving and halves current velocity to brake instead of overshooting.
                if (distance < WooperExplosiveEntity.this.m_20191_().m_82309_()) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                    WooperExplosiveEntity.this.m_20256_(WooperExplosiveEntity.this.m_20184_().m_82490_(0.5D));
                } else {
                    // Dividing by distance makes the push the same size at any range: speed
                    // times 0.05 per tick. With the charge speed of 1.5 that is 0.075 blocks per
                    // tick.
                    WooperExplosiveEntity.this.m_20256_(WooperExplosiveEntity.this.m_20184_().m_82549_(vec3.m_82490_(this.f_24978_ * 0.05D / distance)));
                    // With no target it faces along its velocity; yaw is minus atan2(x, z) in
                    // degrees, so moving along +x gives atan2(1, 0) = 90 degrees and yaw -90. Body
                    // rotation is copied so body and head agree.
                    if (WooperExplosiveEntity.this.m_5448_() == null) {
                        Vec3 velocity = WooperExplosiveEntity.this.m_20184_();
                        WooperExplosiveEntity.this.m_146922_(-((float) Mth.m_14136_(velocity.f_82479_, velocity.f_82481_)) * (180F / (float)Math.PI));
                        WooperExplosiveEntity.this.f_20883_ = WooperExplosiveEntity.this.m_146908_();
                    } else {
                        double dx = WooperExplosiveEntity.this.m_5448_().m_20185_() - WooperExplosiveEntity.this.m_20185_();
                        double dz = WooperExplosiveEntity.this.m_5448_().m_20189_() - WooperExplosiveEntity.this.m_20189_();
                        WooperExplosiveEntity.this.m_146922_(-((float)Mth.m_14136_(dx, dz)) * (180F / (float)Math.PI));
                        WooperExplosiveEntity.this.f_20883_ = WooperExplosiveEntity.this.m_146908_();
                    }
                }
            }
        }
    }

    /**
     * Claims only the MOVE flag, so the look goals keep running while it charges.
     */
    class WooperChargeAttackGoal extends Goal {
        public WooperChargeAttackGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            LivingEntity livingentity = WooperExplosiveEntity.this.m_5448_();
            // Starts only when the target is alive, the move control reports no pending wanted
            // position and a random roll succeeds. The roll is nextInt of m_186073_(7) coming up
            // zero.
            if (livingentity != null && livingentity.m_6084_() && !WooperExplosiveEntity.this.m_21566_().m_24995_() && WooperExplosiveEntity.this.f_19796_.m_188503_(m_186073_(7)) == 0) {
                // Squared distance above 4.0 means more than 2 blocks away; closer targets are
                // left to the explosion check in m_8119_.
                return WooperExplosiveEntity.this.m_20280_(livingentity) > 4.0D;
            } else {
                return false;
            }
        }

        public boolean m_8045_() {
            // Stays active only while a move is pending, the charging flag is set and the target
            // is alive. Clearing the flag in m_8037_ therefore ends the goal on the next check.
            return WooperExplosiveEntity.this.m_21566_().m_24995_() && WooperExplosiveEntity.this.isCharging() && WooperExplosiveEntity.this.m_5448_() != null && WooperExplosiveEntity.this.m_5448_().m_6084_();
        }

        public void m_8056_() {
            LivingEntity livingentity = WooperExplosiveEntity.this.m_5448_();
            if (livingentity != null) {
                Vec3 vec3 = livingentity.m_146892_();
                // Aims at the target's eye position at speed 1.5, which WooperMoveControl scales
                // into its per-tick push.
                WooperExplosiveEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5D);
            }

            WooperExplosiveEntity.this.setIsCharging(true);
        }

        public void m_8041_() {
            WooperExplosiveEntity.this.setIsCharging(false);
        }


        /**
         * Returning true makes m_8037_ run every tick rather than every other tick, so re-aiming
         * and the contact check are not delayed.
         */
        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            LivingEntity livingentity = WooperExplosiveEntity.this.m_5448_();
            if (livingentity != null) {
                // Touching bounding boxes end the charge by clearing the flag rather than by
                // exploding here.
                if (WooperExplosiveEntity.this.m_20191_().m_82381_(livingentity.m_20191_())) {
                    WooperExplosiveEntity.this.setIsCharging(false);
                } else {
                    double distanceSqr = WooperExplosiveEntity.this.m_20280_(livingentity);
                    // Squared distance below 9.0 means within 3 blocks; only then is the wanted
                    // point refreshed to the target's current eye position. Farther away it keeps
                    // flying at the point picked at start.
                    if (distanceSqr < 9.0D) {
                        Vec3 vec3 = livingentity.m_146892_();
                        WooperExplosiveEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5D);
                    }
                }
            }
        }
    }

    @Nullable
    public UUID m_21805_() {
        // Gives the owner's UUID, or null when unowned.
        return this.owner != null ? this.owner.m_20148_() : null;
    }

    public @Nullable LivingEntity getOwner() {
        return this.owner;
    }

    /**
     * Returns the value just stored, so callers can chain on the new owner.
     */
    public LivingEntity setOwner(LivingEntity pOwner) {
        this.owner = pOwner;
        return owner;
    }

    @Override
    public @Nullable Entity m_21826_() {
        return this.getOwner();
    }

    /**
     * Retargets onto whoever last hurt the owner; the stored timestamp lets each owner hurt event
     * trigger at most once.
     */
    class WooperOwnerHurtByTargetGoal extends TargetGoal {
        private final WooperExplosiveEntity wooper;
        private LivingEntity ownerLastHurtBy;
        private int timestamp;

        public WooperOwnerHurtByTargetGoal(WooperExplosiveEntity wooperEntity) {
            super(wooperEntity, false);
            this.wooper = wooperEntity;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            LivingEntity livingentity = this.wooper.getOwner();
            if (livingentity == null) {
                return false;
            } else {
                this.ownerLastHurtBy = livingentity.m_21188_();
                int i = livingentity.m_21213_();
                // Starts only when the owner's m_21213_ time differs from the one recorded at the
                // last start. The attacker must also pass the m_26150_ check with
                // TargetingConditions.f_26872_ and the wantsToAttack filter.
                return i != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_) && this.wooper.wantsToAttack(this.ownerLastHurtBy, livingentity);
            }
        }

        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurtBy);
            LivingEntity livingentity = this.wooper.getOwner();
            if (livingentity != null) {
                // Recording the owner's time here makes the next m_8036_ call false until the
                // owner is hurt again.
                this.timestamp = livingentity.m_21213_();
            }

            super.m_8056_();
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            // After the base tick, a target that is no longer alive is cleared, which also stops
            // the charge goal.
            if (this.f_26135_.m_5448_() != null) {
                if (!this.f_26135_.m_5448_().m_6084_()) {
                    this.f_26135_.m_6710_(null);
                }
            }
        }
    }

    /**
     * Mirror of the goal above using the owner's last victim (m_21214_) and its time (m_21215_),
     * so the mob joins fights the owner starts.
     */
    class WooperOwnerHurtTargetGoal extends TargetGoal {
        private final WooperExplosiveEntity animal;
        private LivingEntity ownerLastHurt;
        private int timestamp;

        public WooperOwnerHurtTargetGoal(WooperExplosiveEntity wooper) {
            super(wooper, false);
            this.animal = wooper;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            LivingEntity livingentity = this.animal.getOwner();
            if (livingentity == null) {
                return false;
            } else {
                this.ownerLastHurt = livingentity.m_21214_();
                int i = livingentity.m_21215_();
                // Same three conditions as the hurt-by goal, applied to the owner's last victim
                // and its time.
                return i != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_) && this.animal.wantsToAttack(this.ownerLastHurt, livingentity);
            }
        }

        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurt);
            LivingEntity livingentity = this.animal.getOwner();
            if (livingentity != null) {
                this.timestamp = livingentity.m_21215_();
            }

            super.m_8056_();
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            if (this.f_26135_.m_5448_() != null) {
                if (!this.f_26135_.m_5448_().m_6084_()) {
                    this.f_26135_.m_6710_(null);
                }
            }
        }
    }

    /**
     * Only when f_19853_.f_46443_ is false. Setting f_20890_ before the explosion and removal
     * keeps that order; BlockInteraction.NONE keeps the blast from breaking blocks.
     */
    private void explodeWooper() {
        if (!this.f_19853_.f_46443_) {
            Explosion.BlockInteraction explosionType = Explosion.BlockInteraction.NONE;
            f_20890_ = true;
            this.f_19853_.m_46511_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), explosionRadius, explosionType);
            this.m_146870_(); // Remove the WooperExplosiveEntity after explosion
        }
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Registers one controller named "controller" with transition length 0, driven by
        // predicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }
}
