/*
 * A short-lived monster that keeps turning toward the nearest player and is driven by a single
 * custom targeting goal. Each m_8107_ call counts age down from 600 and discards the entity at
 * zero. Any damage except a source for which m_146707_ is true discards it at once. The inner goal
 * picks a player whose view cone contains the screamer, sets DATA_STARED_AT, keeps the screamer
 * facing that player while the stare lasts, and promotes the player to the goal's target after a
 * countdown. After that, a stare from inside the 16 * 16 distance bound applies an effect to the
 * player and discards the screamer.
 */
package net.elvador.theunknownmod.entity.custom;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.elvador.theunknownmod.sound.ModSounds;
import net.elvador.theunknownmod.util.DamageSourceNullAttack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class ShadowstagScreamerEntity extends Monster implements IAnimatable, NeutralMob {
    /**
     * Handed back through getFactory; created once per entity instance.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Synced flag: setBeingStaredAt sets it when the goal starts, and m_6710_ clears it when the
     * target becomes null; m_8097_ registers its default of false.
     */
    private static final EntityDataAccessor<Boolean> DATA_STARED_AT = SynchedEntityData.m_135353_(ShadowstagScreamerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_CREEPY = SynchedEntityData.m_135353_(ShadowstagScreamerEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Lifetime counter in m_8107_ calls: 600 calls after spawn the entity is discarded.
     */
    private int age = 600;

    public ShadowstagScreamerEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Starts from Mob.m_21552_ and overrides only f_22276_ (1.0) and f_22277_ (32.0).
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // The only goal, at priority 1; candidates must pass both this::m_21674_ and the goal's
        // own stare conditions.
        f_21346_.m_25352_(1, new ShadowstagScreamerEntity.ShadowstagLookForPlayerGoal(this, this::m_21674_));
    }

    @Override
    public void m_6710_(@Nullable LivingEntity pTarget) {
        // Only a null target resets the stare flag; a non-null target leaves it as it is.
        if (pTarget == null){
            f_19804_.m_135381_(DATA_STARED_AT, false);
        }
        super.m_6710_(pTarget);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Sources flagged by m_146707_ are refused without touching the entity.
        if (pSource.m_146707_()) {
            return false;
        }
        // Discarded before super runs, so every other accepted source removes the screamer
        // whatever super returns.
        this.m_142687_(Entity.RemovalReason.DISCARDED);
        return super.m_6469_(pSource, pAmount);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_STARED_AT, false);
    }

    private void lookAtPlayer() {
        // Nearest player within 50 of this entity; when none is found the screamer keeps its
        // current facing.
        Player player = this.f_19853_.m_45930_(this, 50);

        if (player != null) {
            this.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_20182_());
        }
    }

    public boolean hasBeenStaredAt() {
        return this.f_19804_.m_135370_(DATA_STARED_AT);
    }

    public void setBeingStaredAt() {
        this.f_19804_.m_135381_(DATA_STARED_AT, true);
    }

    /**
     * Called by the controller; it always requests the idle animation and never stops the
     * controller.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shadowstag_screamer.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public void m_8107_() {
        // The entity is still flagged for removal while the rest of this call runs, so
        // lookAtPlayer and super still execute once more.
        age--;

        if (age <= 0) {
            m_142687_(Entity.RemovalReason.DISCARDED);
        }
        lookAtPlayer();
        super.m_8107_();
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // The f_22281_ attribute value is cast to int before use, so 2.7 becomes 2.
        boolean hurt = pEntity.m_6469_(DamageSourceNullAttack.causeEntityDamage(this),
                (int) this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            // Runs only when the target accepted the damage.
            this.m_19970_(this, pEntity);
        }

        return hurt;
    }

    // True when the player's view points at this entity and the player can see it.
    boolean isLookingAtMe(Player pPlayer) {
        // Direction of the player's view and the direction from the player's eye to this entity,
        // both normalized. The dot product dotProduct is 1 when they match exactly.
        Vec3 vec3 = pPlayer.m_20252_(1.0F).m_82541_();
        // Built from raw coordinate differences, with the eye height (m_20188_) as the vertical
        // component.
        Vec3
                vecToEntity = new Vec3(this.m_20185_() - pPlayer
                .m_20185_(), this.m_20188_() - pPlayer.m_20188_(), this.m_20189_() - pPlayer.m_20189_());
        // Taken before normalizing, because the threshold below is divided by this length.
        double distance = vecToEntity.m_82553_();
        vecToEntity = vecToEntity.m_82541_();
        double dotProduct = vec3.m_82526_(vecToEntity);
        // The cone narrows with distance. At distance = 5 the dot product must exceed 0.995, and at
        // distance = 50 it must exceed 0.9995. Only a view inside the cone triggers the
        // line-of-sight check through m_142582_.
        return dotProduct > 1.0D - 0.025D / distance ? pPlayer.m_142582_(this) : false;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Transition length 0; predicate supplies the animation every time the controller asks.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.SHADOWSTAG_SCREAMER_IDLE.get();
    }

    @Override
    protected float m_6121_() {
        return 0.2F;
    }

    @Override
    public int m_6784_() {
        // None of the NeutralMob state is kept: this reports 0, the setters below ignore their
        // argument, and m_6120_ always returns null.
        return 0;
    }

    @Override
    public void m_7870_(int pTime) {

    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return null;
    }

    @Override
    public void m_6925_(@Nullable UUID pTarget) {

    }

    @Override
    public void m_6825_() {

    }


    /**
     * Two-phase targeting: a player who stares becomes pendingTarget, and only after aggroTime
     * counts down does it become f_26050_, the target the parent goal works with.
     */
    static class ShadowstagLookForPlayerGoal extends NearestAttackableTargetGoal<Player> {
        private final ShadowstagScreamerEntity screamerEntity;
        @Nullable
        private Player pendingTarget;
        private int aggroTime;
        private final TargetingConditions startAggroTargetConditions;
        /**
         * Used once a target exists; it has no stare predicate, so the target is kept even after
         * the player looks away.
         */
        private final TargetingConditions continueAggroTargetConditions = TargetingConditions.m_148352_().m_148355_();

        public ShadowstagLookForPlayerGoal(ShadowstagScreamerEntity pScreamerEntity, @Nullable Predicate<LivingEntity> pTargetSelector) {
            super(pScreamerEntity, Player.class, 5, false, false, pTargetSelector);
            this.screamerEntity = pScreamerEntity;
            // Range comes from m_7623_, and a candidate must be looking at the screamer per
            // isLookingAtMe.
            this.startAggroTargetConditions = TargetingConditions.m_148352_().m_26883_(this.m_7623_())
                    .m_26888_((candidate) -> {return pScreamerEntity.isLookingAtMe((Player)candidate);});
        }

        public boolean m_8036_() {
            // Looks for a player meeting the stare conditions around the screamer and caches it,
            // so the goal can start only while some player is staring.
            this.pendingTarget = this.screamerEntity.f_19853_.m_45946_(
                    this.startAggroTargetConditions, this.screamerEntity);
            return this.pendingTarget != null;
        }

        public void m_8056_() {
            // Countdown length taken from m_183277_(5); m_8037_ decrements it once per call.
            this.aggroTime = this.m_183277_(5);
            this.screamerEntity.setBeingStaredAt();
        }

        public void m_8041_() {
            this.pendingTarget = null;
            super.m_8041_();
        }

        public boolean m_8045_() {
            // During the pending phase the goal ends as soon as the stare breaks; while it holds,
            // the screamer is turned toward the player.
            if (this.pendingTarget != null) {
                if (!this.screamerEntity.isLookingAtMe(this.pendingTarget)) {
                    return false;
                } else {
                    this.screamerEntity.m_21391_(this.pendingTarget, 10.0F, 10.0F);
                    return true;
                }
            } else if (this.f_26050_ != null) {
                // An existing target keeps the goal running while the looser conditions hold;
                // otherwise the parent class decides.
                if (this.continueAggroTargetConditions.m_26885_(this.screamerEntity, this.f_26050_)) {
                    return true;
                }
            }

            return super.m_8045_();
        }

        public void m_8037_() {
            // Clears the parent's target through m_26070_ when the screamer itself has none.
            if (this.screamerEntity.m_5448_() == null) {
                super.m_26070_(null);
            }

            if (this.pendingTarget != null) {
                // Each call shortens the countdown; at zero the pending player becomes f_26050_
                // and the parent's m_8056_ runs, not this class's, so setBeingStaredAt is not
                // called again.
                --this.aggroTime;
                if (this.aggroTime <= 0) {
                    this.f_26050_ = this.pendingTarget;
                    this.pendingTarget = null;
                    super.m_8056_();
                }
            } else {
                // The close-stare check runs only when a target exists and m_20159_ is false.
                if (this.f_26050_ != null && !this.screamerEntity.m_20159_()) {
                    if (this.screamerEntity.isLookingAtMe((Player)this.f_26050_)) {

                        // A close player staring at the screamer is blinded and the screamer vanishes.
                        if (this.f_26050_.m_20280_(this.screamerEntity) < 16.0D * 16.0D) {
                            // Duration 100, amplifier 0; the screamer is then discarded, so this
                            // happens once per screamer.
                            this.f_26050_.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
                            this.screamerEntity.m_142687_(Entity.RemovalReason.DISCARDED);
                        }
                    }
                }

                // The parent's per-call logic runs only outside the pending phase.
                super.m_8037_();
            }

        }
    }

}
