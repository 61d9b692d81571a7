/*
 * Defines an Animal with GeckoLib animations, an owner held in a plain field, and one synced byte
 * whose bit 1 marks a charge in progress. The goals registered in m_8099_ link the parts: the two
 * target goals take the owner's last attacker or last victim, filtered through wantsToAttack, and
 * set it as this entity's target. WooperChargeAttackGoal then steers WooperMoveControl toward that
 * target with the charging bit set, and on contact calls m_7327_, which wears down the target's
 * armor before dealing damage. m_6469_ rescales damage from attackers that are neither players nor
 * arrows, and m_8119_ counts calls in age toward the fixed limit maxAge.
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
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

public class WooperEntity extends Animal implements IAnimatable, OwnableEntity {
    /**
     * One byte of flags registered against WooperEntity.class, read and written only through
     * getWooperFlag and setWooperFlag; bit value 1 is the charging flag, and m_8097_ gives the
     * byte its starting value 0.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(WooperEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Null until setOwner is called; while it is null, m_21805_ returns null and both target goals
     * return false from m_8036_.
     */
    private LivingEntity owner;
    /**
     * Counts calls to m_8119_; with maxAge at 400, the test age > maxAge first holds on the 401st
     * call, which then calls m_6074_.
     */
    private int age = 0;
    private final int maxAge = 400;

    /**
     * Created once per instance and handed back by getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);



    /**
     * Replaces the inherited f_21342_ with WooperMoveControl, so the m_6849_ calls made by the
     * charge goal are carried out by its custom m_8126_.
     */
    public WooperEntity(EntityType<? extends Animal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21342_ = new WooperMoveControl(this);
        this.m_20101_();
    }
    /**
     * Repeats the constructor's m_20101_ call after every move handled by super.
     */
    public void m_6478_(MoverType moverType, Vec3 vec3) {
        super.m_6478_(moverType, vec3);
        this.m_20101_();
    }

    /**
     * Starts from Mob.m_21552_ and adds four values; the f_22281_ value of 1.7 is read back in
     * m_7327_ to set the damage of each hit.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10D)
                .m_22268_(Attributes.f_22281_, 1.7F)
                .m_22268_(Attributes.f_22283_, 1.4F)
                .m_22268_(Attributes.f_22279_, 0.39F).m_22265_();
    }

    /**
     * When goals share a flag, the lower number wins, so the charge goal at 1 takes MOVE ahead of
     * MeleeAttackGoal at 2; among the target goals, the owner's attacker at 1 is chosen before the
     * owner's victim at 2.
     */
    protected void m_8099_() {

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new WooperEntity.WooperChargeAttackGoal());
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new WooperEntity.WooperOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new WooperEntity.WooperOwnerHurtTargetGoal(this));

    }

    /**
     * Calls super first, then defines DATA_FLAGS_ID as 0, so no flag bit is set at spawn.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    /**
     * Called whenever the controller asks for an animation: walk while the event reports movement,
     * idle otherwise; both paths return CONTINUE, so the controller never stops.
     */
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {

                if (event.isMoving()) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.walk"));
                    return PlayState.CONTINUE;
                }
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.idle"));
                return PlayState.CONTINUE;
    }
    /**
     * Two checks on the source, m_6673_ and m_146707_, end the call with false before any damage
     * is applied.
     */
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (this.m_6673_(pSource)) {
            return false;
        } else if (pSource.m_146707_()) {
            return false;
        } else {
            // A source whose m_7639_ is null skips the rescaling and keeps the full amount.
            Entity entity = pSource.m_7639_();

            // Attackers other than players and arrows deal reduced damage
            if (entity != null && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
                // Adds one and halves: 10 becomes 5.5, 1 stays 1, and 0.5 rises to 0.75, so hits
                // below 1 grow rather than shrink.
                pAmount = (pAmount + 1.0F) / 2.0F;
            }

            return super.m_6469_(pSource, pAmount);
        }
    }
    /**
     * Armor is worn first, then damage is dealt through a DamageSource built by m_19370_ with this
     * entity; m_19970_ runs only when the target's m_6469_ returns true, and that same result is
     * returned.
     */
    public boolean m_7327_(Entity pEntity) {
        if (pEntity instanceof LivingEntity target) {
            // Each armor piece of the target that can take damage loses 6 durability per attack
            // attempt, whether or not the hit lands. A piece that reaches its maximum is removed
            // from its slot after the break event is broadcast.
            for(ItemStack itemstack : target.m_6168_()) {
                if (!itemstack.m_41619_() && itemstack.m_41763_()) {
                    // A stack whose m_41776_ is 6 or less reaches its limit on the first attempt:
                    // damage 0 with a maximum of 5 becomes 6, and 6 >= 5.
                    itemstack.m_41721_(itemstack.m_41773_() + 6);

                    if (itemstack.m_41773_() >= itemstack.m_41776_()) {
                        target.m_21166_(Mob.m_147233_(itemstack));
                        target.m_8061_(Mob.m_147233_(itemstack), ItemStack.f_41583_);
                    }
                }
            }
        }

        // The int cast truncates the attribute: the base value 1.7 becomes 1.
        boolean hurt = pEntity.m_6469_(DamageSource.m_19370_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, pEntity);
        }

        return hurt;
    }
    /**
     * Checks run in order and the first match decides: a Creeper gives false; another WooperEntity
     * gives true only when its owner is a different reference from pOwner; a Player gives false
     * when pOwner is also a player and pOwner's m_7099_ on it is false; an AbstractHorse gives
     * false when m_30614_ is true; a TamableAnimal gives false when m_21824_ is true; anything
     * else gives true.
     */
    public boolean wantsToAttack(LivingEntity pTarget, LivingEntity pOwner) {
        if (!(pTarget instanceof Creeper)) {
            if (pTarget instanceof WooperEntity) {
                WooperEntity wooper = (WooperEntity)pTarget;
                return wooper.getOwner() != pOwner;
            } else if (pTarget instanceof Player && pOwner instanceof Player && !((Player)pOwner).m_7099_((Player)pTarget)) {
                return false;
            } else if (pTarget instanceof AbstractHorse && ((AbstractHorse)pTarget).m_30614_()) {
                return false;
            } else {
                return !(pTarget instanceof TamableAnimal) || !((TamableAnimal)pTarget).m_21824_();
            }
        } else {
            return false;
        }
    }
    /**
     * Returns null on every call, so no offspring object is produced here.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }
    /**
     * Each call runs super, then m_20242_(true), then advances the lifetime count.
     */
    public void m_8119_() {
        super.m_8119_();
        this.m_20242_(true);
        age++;
        if (age > maxAge) {
            this.m_6074_();
        }

    }
    private boolean getWooperFlag(int flagMask) {
        // m_135370_ yields the Byte, which is widened to int; a byte with its top bit set turns
        // negative, but the mask test still keeps only the bits chosen.
        int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        return (i & flagMask) != 0;
    }



    private void setWooperFlag(int flagMask, boolean value) {
        int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (value) {
            i |= flagMask;
        } else {
            // -1 - flagMask equals the bitwise complement of flagMask: for mask 1 it is
            // ...11111110, which clears bit 0 and keeps every other bit.
            i &= -1 - flagMask;
        }

        // The & 255 keeps the low eight bits before the cast back to byte.
        this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(i & 255));
    }
    /**
     * Set when WooperChargeAttackGoal starts, cleared when it stops or makes contact, and required
     * to be true by its m_8045_.
     */
    public boolean isCharging() {
        return this.getWooperFlag(1);
    }
    public void setIsCharging(boolean pCharging) {
        this.setWooperFlag(1, pCharging);
    }
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11830_;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
    protected float m_6121_() {
        return 0.4F;
    }
    /**
     * Registers a single controller named "controller" with a transition length of 0 that uses
     * predicate.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    /**
     * Derives the id from the live owner reference through m_20148_, and returns null when no
     * owner is set.
     */
    @Nullable


    public UUID m_21805_() {

        return owner == null ? null : owner.m_20148_();
    }

    @Nullable
    public LivingEntity getOwner() {

        return owner;
    }
    /**
     * Stores the reference without any check and returns it; passing null clears the owner, which
     * idles both target goals.
     */
    public LivingEntity setOwner(LivingEntity entity) {
        owner = entity;
        return entity;
    }

    /**
     * Returns the same reference as getOwner, typed as Entity.
     */
    @Nullable
    public Entity m_21826_() {

        return this.getOwner();
    }



    /**
     * Starting aims the move control at the target's m_146892_ position with speed modifier 1.5
     * and sets the charging flag; each tick it attacks on contact or re-aims when close; stopping
     * clears the flag.
     */
    class WooperChargeAttackGoal extends Goal {

        public WooperChargeAttackGoal() {
            // Claims only the MOVE flag, so goals that hold other flags are not blocked by it.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        /**
         * Starts only when a live target exists, m_24995_ on the move control is false, m_188503_
         * with the bound from m_186073_(7) returns 0, and the squared distance exceeds 4, meaning
         * the target is more than 2 blocks away.
         */
        public boolean m_8036_() {
            LivingEntity livingentity = WooperEntity.this.m_5448_();

            if (livingentity != null && livingentity.m_6084_() && !WooperEntity.this.m_21566_().m_24995_() && WooperEntity.this.f_19796_.m_188503_(m_186073_(7)) == 0) {
                return WooperEntity.this.m_20280_(livingentity) > 4.0D;
            }
            return false;
        }

        /**
         * Clearing the charging flag on contact in m_8037_ makes this check fail, which ends the
         * goal.
         */
        public boolean m_8045_() {
            return WooperEntity.this.m_21566_().m_24995_() && WooperEntity.this.isCharging() && WooperEntity.this.m_5448_() != null && WooperEntity.this.m_5448_().m_6084_();
        }

        /**
         * The flag is set even when no target is found; m_8045_ then fails because the target is
         * null.
         */
        public void m_8056_() {
            LivingEntity livingentity = WooperEntity.this.m_5448_();
            if (livingentity != null) {
                Vec3 vec3 = livingentity.m_146892_();
                WooperEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5D);
            }

            WooperEntity.this.setIsCharging(true);

        }

        public void m_8041_() {
            WooperEntity.this.setIsCharging(false);
        }

        public boolean m_183429_() {
            return true;
        }

        /**
         * Overlapping bounding boxes count as contact: m_7327_ is called and the flag cleared.
         * Otherwise the destination is refreshed only inside squared distance 9, that is within 3
         * blocks; farther out, the destination set in m_8056_ stays.
         */
        public void m_8037_() {
            LivingEntity livingentity = WooperEntity.this.m_5448_();
            if (livingentity != null) {
                if (WooperEntity.this.m_20191_().m_82381_(livingentity.m_20191_())) {
                    WooperEntity.this.m_7327_(livingentity);
                    WooperEntity.this.setIsCharging(false);

                } else {
                    double distanceSqr = WooperEntity.this.m_20280_(livingentity);
                    if (distanceSqr < 9.0D) {
                        Vec3 vec3 = livingentity.m_146892_();

                        WooperEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5D);

                    }
                }

            }
        }
    }
    /**
     * Moves the entity by editing its velocity directly: near the destination it stops and damps
     * its speed, otherwise it pushes toward the destination and turns to face either the target or
     * its direction of travel.
     */
    class WooperMoveControl extends MoveControl {


        public WooperMoveControl(WooperEntity entity) {
            super(entity);
        }

        public void m_8126_() {
            // Only the MOVE_TO operation is handled; any other leaves velocity and rotation
            // unchanged here.
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 vec3 = new Vec3(this.f_24975_ - WooperEntity.this.m_20185_(), this.f_24976_ - WooperEntity.this.m_20186_(), this.f_24977_ - WooperEntity.this.m_20189_());
                double distance = vec3.m_82553_();
                // The arrival radius is m_82309_ of the bounding box; below it the operation
                // becomes WAIT and velocity is halved once rather than zeroed.
                if (distance < WooperEntity.this.m_20191_().m_82309_()) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                    WooperEntity.this.m_20256_(WooperEntity.this.m_20184_().m_82490_(0.5D));
                } else {
                    // Adds a push toward the target each tick, with length speedModifier * 0.05
                    // whatever the distance, since vec3 is divided by its own length, distance. At
                    // the charge speed of 1.5 that is 0.075 blocks per tick.
                    WooperEntity.this.m_20256_(WooperEntity.this.m_20184_().m_82549_(vec3.m_82490_(this.f_24978_ * 0.05D / distance)));

                    // With no target, the facing follows the current velocity; with a target, it
                    // follows the horizontal offset to the target, so a charging entity keeps
                    // facing its target even while its velocity points elsewhere. f_20883_ is
                    // copied from the new value in both branches.
                    if (WooperEntity.this.m_5448_() == null) {
                        Vec3 velocity = WooperEntity.this.m_20184_();
                        WooperEntity.this.m_146922_(-((float)Mth.m_14136_(velocity.f_82479_, velocity.f_82481_)) * (180F / (float)Math.PI));
                        WooperEntity.this.f_20883_ = WooperEntity.this.m_146908_();
                    } else {
                        double dx = WooperEntity.this.m_5448_().m_20185_() - WooperEntity.this.m_20185_();
                        double dz = WooperEntity.this.m_5448_().m_20189_() - WooperEntity.this.m_20189_();
                        WooperEntity.this.m_146922_(-((float)Mth.m_14136_(dx, dz)) * (180F / (float)Math.PI));
                        WooperEntity.this.f_20883_ = WooperEntity.this.m_146908_();
                    }
                }

            }
        }
    }
    /**
     * Targets whatever the owner last hit, as reported by m_21214_, once for each new m_21215_
     * stamp; timestamp keeps the stamp used at the last start, so the same hit cannot restart the
     * goal, and because it begins at 0 the goal also stays idle while the owner's stamp is 0.
     */
    class WooperOwnerHurtTargetGoal extends TargetGoal {
        private final WooperEntity animal;
        private LivingEntity ownerLastHurt;
        private int timestamp;

        public WooperOwnerHurtTargetGoal(WooperEntity animal) {
            super(animal, false);
            this.animal = animal;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            LivingEntity livingentity = this.animal.getOwner();
            if (livingentity == null) {
                return false;
            } else {
                // ownerLastHurt is stored as part of the check so that m_8056_ can use it;
                // m_26150_ and wantsToAttack must both accept it.
                this.ownerLastHurt = livingentity.m_21214_();
                int i = livingentity.m_21215_();
                return i != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_) && this.animal.wantsToAttack(this.ownerLastHurt, livingentity);
            }
        }

        /**
         * Sets the target, records the owner's stamp, and only then calls super.m_8056_.
         */
        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurt);
            LivingEntity livingentity = this.animal.getOwner();
            if (livingentity != null) {
                this.timestamp = livingentity.m_21215_();
            }

            super.m_8056_();
        }
        /**
         * After super's per-tick work, drops the target once it no longer passes m_6084_.
         */
        public void m_8037_() {
            super.m_8037_();
            LivingEntity target= this.f_26135_.m_5448_();
            if (target != null) {
                if (!target.m_6084_()) {
                    this.f_26135_.m_6710_(null);
                }
            }
        }
    }
    /**
     * Works like WooperOwnerHurtTargetGoal but reads the owner's m_21188_ entity and m_21213_
     * stamp, so it answers whatever last hurt the owner; at priority 1 it is chosen ahead of that
     * goal.
     */
    class WooperOwnerHurtByTargetGoal extends TargetGoal {
        private final WooperEntity wooper;
        private LivingEntity ownerLastHurtBy;
        private int timestamp;

        public WooperOwnerHurtByTargetGoal(WooperEntity wooperEntity) {
            super(wooperEntity, false);
            this.wooper = wooperEntity;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean m_8036_() {
            LivingEntity livingentity = this.wooper.getOwner();
            if (livingentity == null) {
                return false;
            } else {
                // Stored here so that m_8056_ sets the same entity that passed m_26150_ and
                // wantsToAttack.
                this.ownerLastHurtBy = livingentity.m_21188_();
                int i = livingentity.m_21213_();
                return i != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_) && this.wooper.wantsToAttack(this.ownerLastHurtBy, livingentity);
            }
        }

        public void m_8056_() {
            this.f_26135_.m_6710_(this.ownerLastHurtBy);
            LivingEntity livingentity = this.wooper.getOwner();
            if (livingentity != null) {
                this.timestamp = livingentity.m_21213_();
            }

            super.m_8056_();
        }
        /**
         * Clears the target once it fails m_6084_, which lets both target goals pick a new one.
         */
        public void m_8037_() {
            super.m_8037_();
            LivingEntity target= this.f_26135_.m_5448_();
            if (target != null) {
                if (!target.m_6084_()) {
                    this.f_26135_.m_6710_(null);
                }
            }
        }
    }
}
