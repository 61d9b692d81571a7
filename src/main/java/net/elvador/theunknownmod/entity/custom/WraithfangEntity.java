/*
 * Keeps a short-lived, gravity-free animal alive only for a set number of ticks and lets it charge
 * at its target. Its tick turns gravity off and counts age toward a death limit. A custom move
 * control pushes it straight through the air toward whatever point is wanted. A charge goal sets
 * that point at the target's eye height. The goal and the attack share a synced byte of flags
 * whose bit 1 marks charging: the goal sets it on start, clears it on a hit or on stop, and reads
 * it back in its continue check.
 */
package net.elvador.theunknownmod.entity.custom;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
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

public class WraithfangEntity extends Animal implements IAnimatable {

    /**
     * Synced byte of bit flags, defined once for the class; m_8097_ registers it with 0, and both
     * flag helpers below read and write it.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(WraithfangEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Ticks lived, counted up in m_8119_; it is a plain field, so it starts at 0 for each new
     * instance.
     */
    private int age = 0;
    /**
     * Lifetime in ticks while the target is alive; without a live target the limit drops to 60.
     */
    private final int maxAge = 200;

    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public WraithfangEntity(EntityType<? extends Animal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Installs the custom move control so the charge goal's wanted positions are flown toward
        // directly, vertical axis included.
        this.f_21342_ = new WraithfangEntity.WraithfangMoveControl(this);
        this.m_20101_();
    }

    /**
     * Repeats the constructor's m_20101_ call after every move.
     */
    @Override
    public void m_6478_(MoverType pType, Vec3 pPos) {
        super.m_6478_(pType, pPos);
        this.m_20101_();
    }

    public static AttributeSupplier setAttributes() {
        // The 4.8 set here is the value m_7327_ reads back and truncates when it deals damage.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 16D)
                .m_22268_(Attributes.f_22281_, 4.8f)
                .m_22268_(Attributes.f_22283_, 1.4f)
                .m_22268_(Attributes.f_22279_, 0.39f)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority, so the charge at 4 outranks plain melee at 5 for the
        // movement it claims, and the two look goals share priority 10.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(4, new WraithfangEntity.WraithfangChargeAttackGoal());
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        // Breeding is registered, but m_142606_ returns null, so there is no offspring type.
        this.f_21345_.m_25352_(7, new BreedGoal(this, 1D));
        f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every flag starts cleared, so isCharging is false until the charge goal starts.
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Always loops the idle clip, whatever the entity is doing, including while it charges.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.wraithfang.idle"));

        return PlayState.CONTINUE;
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        // A fixed step sound at volume 0.15 and pitch 1, whatever block is stepped on.
        this.m_5496_(SoundEvents.f_12624_, 0.15f, 1.0f);
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Damage it is immune to is refused outright, returning false before any scaling.
        if (this.m_6673_(pSource)) {
            return false;
        } else {
            Entity entity = pSource.m_7639_();

            // Damage from an entity that is neither a player nor an arrow becomes (amount + 1) /
            // 2, so 10 becomes 5.5, 1 stays 1, and 0.5 rises to 0.75. Sources with no entity,
            // players and arrows deal the full amount.
            if (entity != null && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
                pAmount = (pAmount + 1.0F) / 2.0F;
            }

            return super.m_6469_(pSource, pAmount);
        }
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Damage is the attribute truncated to an int, so 4.8 deals 4, and the follow-up effects
        // run only if the hit landed.
        boolean hurt = pEntity.m_6469_(DamageSource.m_19370_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, pEntity);
        }

        return hurt;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }

    @Override
    public void m_8119_() {
        // The flag is set only around the parent tick, so that tick runs with it on and it is
        // false again once the tick returns.
        f_19794_ = true;
        super.m_8119_();
        f_19794_ = false;
        m_20242_(true);
        // One increment per tick, and the checks use >, so with no target the entity is killed on
        // tick 61 and with a live target on tick 201. Age is never reset, so if the target dies
        // after tick 60 the entity dies on the next tick.
        age++;
        // Limited lifetime: longer while chasing a living target
        if (this.m_5448_() != null) {
            if (this.m_5448_().m_6084_()) {
                if (age > maxAge) {
                    this.m_6074_();
                }
            } else if (!this.m_5448_().m_6084_()) {
                if (age > 60) {
                    this.m_6074_();
                }
            }
        } else {
            if (age > 60) {
                this.m_6074_();
            }
        }

    }

    /**
     * Widens the byte to an int and tests the mask, so any overlapping set bit counts as true.
     */
    private boolean getWraithfangEntityFlag(int pFlagId) {
        int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        return (i & pFlagId) != 0;
    }

    /**
     * Sets or clears the mask bits and writes back only the low 8 bits, since the slot holds a
     * byte.
     */
    private void setWraithfangEntityFlag(int pFlagId, boolean pState) {
        int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pState) {
            i |= pFlagId;
        } else {
            i &= ~pFlagId;
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(i & 255));
    }

    /**
     * Bit 1 is the charging flag; the charge goal writes it and its continue check reads it.
     */
    public boolean isCharging() {
        return this.getWraithfangEntityFlag(1);
    }

    public void setIsCharging(boolean pCharging) {
        this.setWraithfangEntityFlag(1, pCharging);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12619_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12621_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12618_;
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected float m_6121_() {
        return 0.4F;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller",
                0, this::predicate));
    }

    /**
     * Inner class so it can drive the enclosing entity's target, move control and flag. It claims
     * only MOVE, so the look goals can still run beside it.
     */
    class WraithfangChargeAttackGoal extends Goal {
        public WraithfangChargeAttackGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            LivingEntity livingentity = WraithfangEntity.this.m_5448_();
            // Needs a live target and a move control that has no move in progress, so a charge
            // never starts in mid-flight.
            if (livingentity != null && livingentity.m_6084_() && !WraithfangEntity.this.m_21566_().m_24995_()) {
                // Passes with one chance in m_186073_(7) per check. The squared distance above 4
                // also means the target must be more than 2 blocks away.
                if (WraithfangEntity.this.f_19796_.m_188503_(m_186073_(7)) == 0) {
                    return WraithfangEntity.this.m_20280_(livingentity) > 4.0D;
                }
            }
            return false;
        }

        public boolean m_8045_() {
            // Runs only while a move is still wanted, the flag is set and the target lives.
            // Arrival, which switches the control to WAIT, or a hit that clears the flag ends the
            // goal.
            return WraithfangEntity.this.m_21566_().m_24995_() && WraithfangEntity.this.isCharging() && WraithfangEntity.this.m_5448_() != null && WraithfangEntity.this.m_5448_().m_6084_();
        }

        public void m_8056_() {
            LivingEntity livingentity = WraithfangEntity.this.m_5448_();
            if (livingentity != null) {
                Vec3 vec3 = livingentity.m_146892_();
                // Aims at the target's eye position at speed 1.5, which the move control turns
                // into 0.075 of added velocity per tick.
                WraithfangEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5D);
            }

            WraithfangEntity.this.setIsCharging(true);
        }

        public void m_8041_() {
            // Clears the flag however the goal ends, so isCharging never stays set after it.
            WraithfangEntity.this.setIsCharging(false);
        }

        /**
         * Ticks on every game tick, so the contact check below runs each tick.
         */
        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            LivingEntity livingentity = WraithfangEntity.this.m_5448_();
            if (livingentity != null) {
                // Overlapping bounding boxes count as contact: the target is hit once and the flag
                // is cleared, so m_8045_ fails and the goal stops.
                if (WraithfangEntity.this.m_20191_().m_82381_(livingentity.m_20191_())) {
                    WraithfangEntity.this.m_7327_(livingentity);
                    WraithfangEntity.this.setIsCharging(false);
                } else {
                    double distanceSqr = WraithfangEntity.this.m_20280_(livingentity);
                    // Within 3 blocks (9 squared) the aim is moved to the target's current eye
                    // position so a moving target is followed; farther out the first aim is kept.
                    if (distanceSqr < 9.0D) {
                        Vec3 vec3 = livingentity.m_146892_();
                        WraithfangEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5D);
                    }
                }
            }
        }
    }

    class WraithfangMoveControl extends MoveControl {

        public WraithfangMoveControl(WraithfangEntity pParentEntity) {
            super(pParentEntity);
        }

        public void m_8126_() {
            // Only MOVE_TO is handled; with any other operation this tick leaves velocity
            // unchanged.
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 vec3 = new Vec3(this.f_24975_ - WraithfangEntity.this.m_20185_(), this.f_24976_ - WraithfangEntity.this.m_20186_(), this.f_24977_ - WraithfangEntity.this.m_20189_());
                double distance = vec3.m_82553_();
                // Arrival is a gap smaller than the bounding box size. The control then switches
                // to WAIT and halves velocity, which also ends the charge goal's continue check.
                if (distance < WraithfangEntity.this.m_20191_().m_82309_()) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                    WraithfangEntity.this.m_20256_(WraithfangEntity.this.m_20184_().m_82490_(0.5D));
                } else {
                    // Adds the unit direction times speed × 0.05 each tick. At speed 1.5 toward a
                    // point 10 blocks away, vec3 is scaled by 0.0075, adding 0.075, and the
                    // velocity keeps building until arrival.
                    WraithfangEntity.this.m_20256_(WraithfangEntity.this.m_20184_().m_82549_(vec3.m_82490_(this.f_24978_ * 0.05D / distance)));
                    // Without a target the entity faces its velocity; with one it faces the target
                    // horizontally, using -atan2(dx, dz) in degrees. The body rotation is copied
                    // from the new yaw in both cases.
                    if (WraithfangEntity.this.m_5448_() == null) {
                        Vec3 velocity = WraithfangEntity.this.m_20184_();
                        WraithfangEntity.this.m_146922_(-((float)Mth.m_14136_(velocity.f_82479_, velocity.f_82481_)) * (180F / (float)Math.PI));
                        WraithfangEntity.this.f_20883_ = WraithfangEntity.this.m_146908_();
                    } else {
                        double dx = WraithfangEntity.this.m_5448_().m_20185_() - WraithfangEntity.this.m_20185_();
                        double dz = WraithfangEntity.this.m_5448_().m_20189_() - WraithfangEntity.this.m_20189_();
                        WraithfangEntity.this.m_146922_(-((float)Mth.m_14136_(dx, dz)) * (180F / (float)Math.PI));
                        WraithfangEntity.this.f_20883_ = WraithfangEntity.this.m_146908_();
                    }
                }

            }
        }
    }
}
