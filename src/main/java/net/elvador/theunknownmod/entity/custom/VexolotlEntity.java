/*
 * Defines a bucketable animal. FROM_BUCKET is a synced entity data flag: m_8097_ registers it,
 * m_7380_ and m_7378_ save and load it under "FromBucket", and m_8023_ reads it to keep a released
 * one from despawning. The Bucketable methods delegate to the interface's static helpers and
 * supply the mod's own bucket item and emptying sound. It attacks only what hurt it, and a landed
 * bite adds Vexotoxin. m_142606_ returns null, so breeding produces no child.
 */
package net.elvador.theunknownmod.entity.custom;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Axolotl-like creature that can be carried in a Vexolotl Bucket. It only fights back, and its bite
 * poisons with Vexotoxin.
 */
public class VexolotlEntity extends Animal implements IAnimatable, Bucketable {
    /**
     * Keyed to VexolotlEntity.class. It must be defined in m_8097_ before m_27487_ or m_27497_
     * reads or writes it.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(VexolotlEntity.class, EntityDataSerializers.f_135035_);
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public VexolotlEntity(EntityType<? extends Animal> type, Level world) {
        super(type, world);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12)
                .m_22268_(Attributes.f_22281_, 2)
                .m_22268_(Attributes.f_22283_, 1)
                .m_22268_(Attributes.f_22279_, 0.25f).m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Chases at 1.2 times its base speed. true means it keeps pursuing a target it can no
        // longer see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2d, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // No hunting goal: it only turns on what hurt it.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults to false, so a naturally spawned one counts as not from a bucket until m_27497_
        // sets the flag.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // m_7378_ reads the flag back under the same key, so a released one keeps its status
        // across a save and reload.
        compound.m_128379_("FromBucket", this.m_27487_());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A tag without the key reads as false, which loads the entity as not from a bucket.
        this.m_27497_(compound.m_128471_("FromBucket"));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.vexolotl.walk"));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.vexolotl.idle"));
        return PlayState.CONTINUE;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returns null, so there is never a child entity to spawn.
        return null;
    }

    public boolean m_7327_(Entity entity) {
        // The cast truncates the attribute value, so with 2 from setAttributes a landed bite deals
        // 2.
        boolean hurt = entity.m_6469_(DamageSource.m_19370_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, entity);
            // Only a landed bite poisons: 100 ticks of Vexotoxin, one damage every 60 ticks at
            // amplifier 0.
            if (entity instanceof LivingEntity livingentity) {
                livingentity.m_7292_(new MobEffectInstance(ModMobEffects.VEXOTOXIN.get(), 100));
            }
        }
        return hurt;
    }

    /**
     * A water bucket used on it scoops it up; any other item falls through to the default.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * One released from a bucket is never despawned.
     */
    public boolean m_8023_() {
        // If the flag is false, the inherited answer stands unchanged.
        return super.m_8023_() || this.m_27487_();
    }

    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    public void m_27497_(boolean fromBucket) {
        // Written through the synced data, so clients see the new value as well as the server.
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    public void m_6872_(ItemStack stack) {
        // Passes this entity and the given stack straight to the Bucketable helper, adding nothing
        // of its own.
        Bucketable.m_148822_(this, stack);
    }

    public void m_142278_(CompoundTag tag) {
        // Passes this entity and the given tag straight to the Bucketable helper, adding nothing
        // of its own.
        Bucketable.m_148825_(this, tag);
    }

    public ItemStack m_28282_() {
        // Builds a new stack on each call, using the mod's Vexolotl Bucket item.
        return new ItemStack(ModItems.VEXOLOTL_BUCKET.get());
    }

    public SoundEvent m_142623_() {
        // The same sound the bucket plays when it is emptied.
        return SoundEvents.f_144075_;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition length of 0 switches between walk and idle instantly.
        data.addAnimationController(new AnimationController(this, "controller",
                0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
