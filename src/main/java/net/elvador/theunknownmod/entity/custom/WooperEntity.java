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
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(WooperEntity.class, EntityDataSerializers.BYTE);
    private LivingEntity owner;
    private int age = 0;
    private final int maxAge = 400;

    private AnimationFactory factory = GeckoLibUtil.createFactory(this);



    public WooperEntity(EntityType<? extends Animal> p_28834_, Level p_28835_) {
        super((EntityType<? extends Animal>) p_28834_, p_28835_);
        this.moveControl = new WooperMoveControl(this);
        // Block collisions are checked again after every move, on top of the checks done by the
        // base class.
        this.checkInsideBlocks();
    }
    public void move(MoverType moverType, Vec3 vec3) {
        super.move(moverType, vec3);
        this.checkInsideBlocks();
    }

    public static AttributeSupplier setAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10D)
                .add(Attributes.ATTACK_DAMAGE, 1.7F)
                .add(Attributes.ATTACK_SPEED, 1.4F)
                .add(Attributes.MOVEMENT_SPEED, 0.39F).build();
    }

    protected void registerGoals() {

        // Goal priority order: the charge at priority 1 runs before the melee attack at priority
        // 2, and both use the MOVE flag.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new WooperEntity.WooperChargeAttackGoal());
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new WooperEntity.WooperOwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new WooperEntity.WooperOwnerHurtTargetGoal(this));

    }

    protected void defineSynchedData() {
        super.defineSynchedData();
        this.entityData.define(DATA_FLAGS_ID, (byte)0);
    }

    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {

                if (event.isMoving()) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.walk"));
                    return PlayState.CONTINUE;
                }
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.idle"));
                return PlayState.CONTINUE;
    }
    public boolean hurt(DamageSource p_28848_, float p_28849_) {
        if (this.isInvulnerableTo(p_28848_)) {
            return false;
        } else if (p_28848_.isFall()) {
            return false;
        } else {
            Entity entity = p_28848_.getEntity();
            if (!this.level.isClientSide) {

            }

            // Attackers other than players and arrows deal reduced damage
            if (entity != null && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
                // Halves the damage after adding 1, so 9 becomes 5 and 1 stays 1; damage below 1
                // is raised, e.g. 0.5 becomes 0.75.
                p_28849_ = (p_28849_ + 1.0F) / 2.0F;
            }

            return super.hurt(p_28848_, p_28849_);
        }
    }
    public boolean doHurtTarget(Entity p_28812_) {
        if (p_28812_ instanceof LivingEntity) {
            Iterable<ItemStack> iterable = this.getArmorSlots();

            // Each armor piece that can take damage loses 6 durability per attack attempt, whether
            // or not the hit lands. A piece that reaches its maximum is removed from its slot
            // after the break event is broadcast.
            for(ItemStack itemstack : iterable) {
                if (!itemstack.isEmpty() && itemstack.getEquipmentSlot() != null && itemstack.isDamageableItem()) {
                    itemstack.setDamageValue(itemstack.getDamageValue() + 6);

                    if (itemstack.getDamageValue() >= itemstack.getMaxDamage()) {
                        this.broadcastBreakEvent(itemstack.getEquipmentSlot());
                        this.setItemSlot(itemstack.getEquipmentSlot(), ItemStack.EMPTY);
                    }
                }
            }
        }

        // Attack damage is truncated to an int before it is applied, so the 1.7 attribute deals
        // 1.0.
        boolean flag = p_28812_.hurt(DamageSource.mobAttack(this), (float)((int)this.getAttributeValue(Attributes.ATTACK_DAMAGE)));
        if (flag) {
            Entity entity = p_28812_;
            this.doEnchantDamageEffects(this, entity);
        }

        return flag;
    }
    /**
     * Refuses creepers, tamed horses and tame animals, and players the owner may not harm. Other
     * woopers are attacked only when their owner differs from pOwner; two woopers with a null
     * owner are therefore never attacked.
     */
    public boolean wantsToAttack(LivingEntity pTarget, LivingEntity pOwner) {
        if (!(pTarget instanceof Creeper)) {
            if (pTarget instanceof WooperEntity) {
                WooperEntity wooper = (WooperEntity)pTarget;
                return wooper.getOwner() != pOwner;
            } else if (pTarget instanceof Player && pOwner instanceof Player && !((Player)pOwner).canHarmPlayer((Player)pTarget)) {
                return false;
            } else if (pTarget instanceof AbstractHorse && ((AbstractHorse)pTarget).isTamed()) {
                return false;
            } else {
                return !(pTarget instanceof TamableAnimal) || !((TamableAnimal)pTarget).isTame();
            }
        } else {
            return false;
        }
    }
    @Nullable
    public AgeableMob getBreedOffspring(ServerLevel p_149088_, AgeableMob p_149089_) {
        // Returns null, so breeding produces no offspring.
        return null;
    }
    public void tick() {
        super.tick();
        // Gravity is turned off again on every tick, so the entity stays airborne and relies on
        // its move control for vertical motion.
        this.setNoGravity(true);
        // Lifetime counter: once age passes maxAge (400 ticks, about 20 seconds at 20 ticks per
        // second), the entity is killed. The count is held only in this field.
        age++;
        if (age > maxAge) {
            this.kill();
        }

    }
    private boolean getWraithfangEntityFlag(int flagMask) {
        int i = this.entityData.get(DATA_FLAGS_ID);
        return (i & flagMask) != 0;
    }



    private void setWraithfangEntityFlag(int flagMask, boolean value) {
        int i = this.entityData.get(DATA_FLAGS_ID);
        if (value) {
            i |= flagMask;
        } else {
            // Clears only the masked bits: -1 - flagMask equals ~flagMask, so a mask of 1 gives
            // -2, leaving every other bit set.
            i &= -1 - flagMask;
        }

        // Masking with 255 keeps the value within a byte before storing; the flags live in one
        // synced byte, so only bit masks up to 128 fit.
        this.entityData.set(DATA_FLAGS_ID, (byte)(i & 255));
    }
    public boolean isCharging() {
        return this.getWraithfangEntityFlag(1);
    }
    public void setIsCharging(boolean p_32624_) {
        this.setWraithfangEntityFlag(1, p_32624_);
    }
    protected SoundEvent getAmbientSound() {
        return SoundEvents.COW_AMBIENT;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
    protected float getSoundVolume() {
        return 0.4F;
    }
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Nullable


    public UUID getOwnerUUID() {

        // The owner is held only as an in-memory reference and is null until setOwner is called.
        // With no owner, both owner target goals never start.
        return owner == null ? null : owner.getUUID();
    }

    @Nullable
    public LivingEntity getOwner() {

        return owner;
    }
    public LivingEntity setOwner(LivingEntity entity) {
        owner = entity;
        return entity;
    }

    @Nullable
    public Entity getOwnerEntity() {

        return this.getOwner();
    }



    class WooperChargeAttackGoal extends Goal {

        public WooperChargeAttackGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean canUse() {
            LivingEntity livingentity = WooperEntity.this.getTarget();

            // Starts a charge only when no move target is pending. It also starts on about one
            // chance in reducedTickDelay(7) per check, and only when the target is more than 2
            // blocks away (squared distance 4).
            if (livingentity != null && livingentity.isAlive() && !WooperEntity.this.getMoveControl().hasWanted() && WooperEntity.this.random.nextInt(reducedTickDelay(7)) == 0) {
                return WooperEntity.this.distanceToSqr(livingentity) > 4.0D;
            }
            return false;
        }

        public boolean canContinueToUse() {
            // Ends the charge when the move control reaches its wanted position, when the charging
            // flag is cleared by a hit in tick, or when the target is gone or dead.
            return WooperEntity.this.getMoveControl().hasWanted() && WooperEntity.this.isCharging() && WooperEntity.this.getTarget() != null && WooperEntity.this.getTarget().isAlive();
        }

        public void start() {
            LivingEntity livingentity = WooperEntity.this.getTarget();
            if (livingentity != null) {
                Vec3 vec3 = livingentity.getEyePosition();
                WooperEntity.this.moveControl.setWantedPosition(vec3.x, vec3.y, vec3.z, 1.5D);
            }

            WooperEntity.this.setIsCharging(true);

        }

        public void stop() {
            WooperEntity.this.setIsCharging(false);
        }

        public boolean requiresUpdateEveryTick() {
            return true;
        }

        public void tick() {
            LivingEntity livingentity = WooperEntity.this.getTarget();
            if (livingentity != null) {
                // On a bounding box overlap, the charge hits once and clears the charging flag,
                // which ends the goal through canContinueToUse.
                if (WooperEntity.this.getBoundingBox().intersects(livingentity.getBoundingBox())) {
                    WooperEntity.this.doHurtTarget(livingentity);
                    WooperEntity.this.setIsCharging(false);

                } else {
                    double d0 = WooperEntity.this.distanceToSqr(livingentity);
                    // Within 3 blocks (squared distance 9), the goal re-aims at the target's
                    // current eye position, so a moving target can still be hit.
                    if (d0 < 9.0D) {
                        Vec3 vec3 = livingentity.getEyePosition();

                        WooperEntity.this.moveControl.setWantedPosition(vec3.x, vec3.y, vec3.z, 1.5D);

                    }
                }

            }
        }
    }
    class WooperMoveControl extends MoveControl {


        public WooperMoveControl(WooperEntity entity) {
            super(entity);
        }

        public void tick() {
            if (this.operation == MoveControl.Operation.MOVE_TO) {
                Vec3 vec3 = new Vec3(this.wantedX - WooperEntity.this.getX(), this.wantedY - WooperEntity.this.getY(), this.wantedZ - WooperEntity.this.getZ());
                double d0 = vec3.length();
                // Movement stops once the target is closer than the bounding box's average side
                // length, and the current velocity is halved instead of cut to zero.
                if (d0 < WooperEntity.this.getBoundingBox().getSize()) {
                    this.operation = MoveControl.Operation.WAIT;
                    WooperEntity.this.setDeltaMovement(WooperEntity.this.getDeltaMovement().scale(0.5D));
                } else {
                    // Adds a push toward the target each tick, with length speedModifier * 0.05
                    // whatever the distance, since vec3 is divided by its own length d0. At the
                    // charge speed of 1.5 that is 0.075 blocks per tick.
                    WooperEntity.this.setDeltaMovement(WooperEntity.this.getDeltaMovement().add(vec3.scale(this.speedModifier * 0.05D / d0)));

                    if (WooperEntity.this.getTarget() == null) {
                        Vec3 vec31 = WooperEntity.this.getDeltaMovement();
                        // With no target, the entity faces along its velocity; with a target,
                        // rotation follows the target's horizontal direction instead.
                        WooperEntity.this.setYRot(-((float)Mth.atan2(vec31.x, vec31.z)) * (180F / (float)Math.PI));
                        WooperEntity.this.yBodyRot = WooperEntity.this.getYRot();
                    } else {
                        double d2 = WooperEntity.this.getTarget().getX() - WooperEntity.this.getX();
                        double d1 = WooperEntity.this.getTarget().getZ() - WooperEntity.this.getZ();
                        WooperEntity.this.setYRot(-((float)Mth.atan2(d2, d1)) * (180F / (float)Math.PI));
                        WooperEntity.this.yBodyRot = WooperEntity.this.getYRot();
                    }
                }

            }
        }
    }
    class WooperOwnerHurtTargetGoal extends TargetGoal {
        private final WooperEntity animal;
        private LivingEntity ownerLastHurt;
        private int timestamp;

        public WooperOwnerHurtTargetGoal(WooperEntity animal) {
            super(animal, false);
            this.animal = animal;
            this.setFlags(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean canUse() {
            LivingEntity livingentity = this.animal.getOwner();
            if (livingentity == null) {
                return false;
            } else {
                this.ownerLastHurt = livingentity.getLastHurtMob();
                int i = livingentity.getLastHurtMobTimestamp();
                // Triggers only when the owner's last-hurt timestamp differs from the one saved in
                // start. This way the same hit retargets only once.
                return i != this.timestamp && this.canAttack(this.ownerLastHurt, TargetingConditions.DEFAULT) && this.animal.wantsToAttack(this.ownerLastHurt, livingentity);
            }
        }

        public void start() {
            this.mob.setTarget(this.ownerLastHurt);
            LivingEntity livingentity = this.animal.getOwner();
            if (livingentity != null) {
                this.timestamp = livingentity.getLastHurtMobTimestamp();
            }

            super.start();
        }
        public void tick() {
            super.tick();
            LivingEntity livingEntity1= this.mob.getTarget();
            if (livingEntity1 != null) {
                // Drops a dead target so the target selector can choose again.
                if (!livingEntity1.isAlive()) {
                    this.mob.setTarget(null);
                }
            }
        }
    }
    class WooperOwnerHurtByTargetGoal extends TargetGoal {
        private final WooperEntity wooper;
        private LivingEntity ownerLastHurtBy;
        private int timestamp;

        public WooperOwnerHurtByTargetGoal(WooperEntity wooperEntity) {
            super(wooperEntity, false);
            this.wooper = wooperEntity;
            this.setFlags(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean canUse() {
            LivingEntity livingentity = this.wooper.getOwner();
            if (livingentity == null) {
                return false;
            } else {
                this.ownerLastHurtBy = livingentity.getLastHurtByMob();
                int i = livingentity.getLastHurtByMobTimestamp();
                // Triggers only on a new hurt-by timestamp, so one attack on the owner picks the
                // attacker once.
                return i != this.timestamp && this.canAttack(this.ownerLastHurtBy, TargetingConditions.DEFAULT) && this.wooper.wantsToAttack(this.ownerLastHurtBy, livingentity);
            }
        }

        public void start() {
            this.mob.setTarget(this.ownerLastHurtBy);
            LivingEntity livingentity = this.wooper.getOwner();
            if (livingentity != null) {
                this.timestamp = livingentity.getLastHurtByMobTimestamp();
            }

            super.start();
        }
        public void tick() {
            super.tick();
            LivingEntity livingEntity1= this.mob.getTarget();
            if (livingEntity1 != null) {
                if (!livingEntity1.isAlive()) {
                    this.mob.setTarget(null);
                }
            }
        }
    }
}
