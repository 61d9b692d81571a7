/*
 * Defines a short-lived animated mob that removes itself when its countdown runs out, when it gets
 * within one block of its target, or when any hit arrives that the m_146707_ check doesn't
 * exclude. Each m_8107_ call counts down age, turns the mob's eyes toward the nearest player
 * within 50 blocks, and then runs the normal update. Its single goal, ShadowPlayerMeleeAttackGoal,
 * only paths toward the target and recomputes that path on a throttled schedule; the goal calls no
 * attack. No target-selection goal is registered here, so the goal acts only once a target has
 * been set on the mob.
 */
package net.elvador.theunknownmod.entity.custom;

import java.util.EnumSet;
import java.util.UUID;

import net.elvador.theunknownmod.util.DamageSourceNullAttack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class ShadowstagPlayerShadowEntity extends Monster implements IAnimatable, NeutralMob {
    /**
     * Counts m_8107_ calls, so the mob lasts at most 200 of them.
     */
    private int age = 200;
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);




    public ShadowstagPlayerShadowEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes(){
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.00f)
                .m_22268_(Attributes.f_22279_, 0.33)
                .m_22268_(Attributes.f_22277_, 32.0f)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Speed modifier 1; with false, the goal's m_8045_ keeps running only while navigation is
        // still under way.
        this.f_21345_.m_25352_(1, new ShadowstagPlayerShadowEntity.ShadowPlayerMeleeAttackGoal(this, 1, false));
    }

    @Override
    public boolean m_6469_(DamageSource source, float pAmount) {

        // Sources that pass m_146707_ are ignored and reported as no damage. For any other source
        // the mob is discarded first and the hit is then passed on to super.
        if (source.m_146707_()) {
            return false;
        }

        this.m_142687_(RemovalReason.DISCARDED);
        return super.m_6469_(source, pAmount);
    }

    private void lookAtPlayer() {
        // Looks only within 50 blocks; if no player is found, the mob does not turn.
        Player nearestPlayer = this.f_19853_.m_45930_(this, 50.0);
        if (nearestPlayer != null) {
            this.m_7618_(EntityAnchorArgument.Anchor.EYES, nearestPlayer.m_20182_());
        }
    }

    /**
     * Walk while moving and idle otherwise; both return CONTINUE.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if(event.isMoving()){

            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shadowstag_player_shadow.walk"));
            return PlayState.CONTINUE;
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shadowstag_player_shadow.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public void m_8107_() {
        age--;
        // A target 0.8 blocks away causes removal at once, whatever the remaining age. The method
        // does not return here, so lookAtPlayer and super still run on this call.
        if (age <= 0 || (m_5448_() != null && m_20270_(m_5448_()) < 1.0f)){
            this.m_142687_(RemovalReason.DISCARDED);
        }
        lookAtPlayer();
        super.m_8107_();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Same damage path as the stag: a DamageSourceNullAttack source, the amount truncated to
        // int, and m_19970_ only on a hit.
        boolean hurt = target.m_6469_(DamageSourceNullAttack.causeEntityDamage(this), (int) this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, target);
        }
        return hurt;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11920_;
    }

    @Override
    protected float m_6121_() {
        return 0.2F;
    }


    /**
     * Anger state is never kept: the time is 0, the UUID is null, and the setters do nothing.
     */
    @Override
    public int m_6784_() {
        return 0;
    }

    @Override
    public void m_7870_(int pRemainingPersistentAngerTime) {

    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return null;
    }

    @Override
    public void m_6925_(@Nullable UUID pPersistentAngerTarget) {

    }

    @Override
    public void m_6825_() {

    }

    /**
     * Non-static inner goal that keeps the computed path, the target position the last path aimed
     * at, and a countdown before the next repath.
     */
    public class ShadowPlayerMeleeAttackGoal extends Goal {
        protected final PathfinderMob mob;
        private final double speedModifier;
        private final boolean followingTargetEvenIfNotSeen;
        private Path path;
        private double pathedTargetX;
        private double pathedTargetY;
        private double pathedTargetZ;
        private int ticksUntilNextPathRecalculation;
        private long lastCanUseCheck;
        /**
         * m_8036_ does its full check at most once per 20 ticks of game time.
         */
        private static final long COOLDOWN_BETWEEN_CAN_USE_CHECKS = 20L;
        private int failedPathFindingPenalty = 0;
        /**
         * When true, the repath countdown is stretched by failedPathFindingPenalty; the field
         * starts out false.
         */
        private boolean canPenalize = false;

        public ShadowPlayerMeleeAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
            this.mob = pMob;
            this.speedModifier = pSpeedModifier;
            this.followingTargetEvenIfNotSeen = pFollowingTargetEvenIfNotSeen;
            // Claims MOVE and LOOK, so it does not run alongside other goals that hold those
            // flags.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            long i = this.mob.f_19853_.m_46467_();
            // For example, if the last check was at time 100, calls from 101 to 119 return false
            // and the call at 120 runs the full check.
            if (i - this.lastCanUseCheck < COOLDOWN_BETWEEN_CAN_USE_CHECKS) {
                return false;
            } else {
                this.lastCanUseCheck = i;
                LivingEntity livingentity = this.mob.m_5448_();
                if (livingentity == null) {
                    return false;
                } else if (!livingentity.m_6084_()) {
                    return false;
                } else {
                    if (canPenalize) {
                        if (--this.ticksUntilNextPathRecalculation <= 0) {
                            // With penalties on, the countdown drops on each check and a new path
                            // is computed only when it reaches 0; until then the goal reports it
                            // can run.
                            this.path = this.mob.m_21573_().m_6570_(livingentity, 0);
                            this.ticksUntilNextPathRecalculation = 4 + this.mob.m_217043_().m_188503_(7);
                            return this.path != null;
                        } else {
                            return true;
                        }
                    }
                    // Computes a path to the target with range 0 and stores it for m_8056_. The
                    // goal starts only if a path exists.
                    this.path = this.mob.m_21573_().m_6570_(livingentity, 0);
                    if (this.path != null) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }

        @Override
        public boolean m_8045_() {
            LivingEntity livingentity = this.mob.m_5448_();
            if (livingentity == null) {
                return false;
            } else if (!livingentity.m_6084_()) {
                return false;
            } else if (!this.followingTargetEvenIfNotSeen) {
                // Continues until navigation reports done, whatever the distance or sight.
                return !this.mob.m_21573_().m_26571_();
            } else if (!this.mob.m_21444_(livingentity.m_20183_())) {
                return false;
            } else {
                // When following unseen targets, the target's block must pass m_21444_, and a
                // Player target must have m_5833_ and m_7500_ both false.
                return !(livingentity instanceof Player) || !livingentity.m_5833_() && !((Player)livingentity).m_7500_();
            }
        }

        @Override
        public void m_8056_() {
            // Starts the path found in m_8036_ and zeroes the countdown, so the first m_8037_ may
            // repath straight away.
            this.mob.m_21573_().m_26536_(this.path, this.speedModifier);
            this.mob.m_21561_(true);
            this.ticksUntilNextPathRecalculation = 0;
        }

        @Override
        public void m_8041_() {
            LivingEntity livingentity = this.mob.m_5448_();
            // Clears the target only if EntitySelector.f_20406_ rejects it.
            if (!EntitySelector.f_20406_.test(livingentity)) {
                this.mob.m_6710_(null);
            }

            this.mob.m_21561_(false);
            this.mob.m_21573_().m_26573_();
        }

        @Override
        public boolean m_183429_() {
            return true;
        }


        @Override
        public void m_8037_() {
            LivingEntity livingentity = this.mob.m_5448_();
            if (livingentity != null) {
                // Turns the head toward the target, limited to 30 and 30 per call.
                this.mob.m_21563_().m_24960_(livingentity, 30.0F, 30.0F);
                double distanceSqr = this.mob.m_20275_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                // The countdown never goes below 0.
                this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
                // Repaths when the target is seen (or following regardless is on), the countdown
                // is 0, and one of three things holds. Either nothing has been recorded yet (all
                // three fields still at their starting 0.0), or the target has moved at least one
                // block from the last aim point (squared distance 1 or more), or a 5% random roll
                // passes.
                if ((this.followingTargetEvenIfNotSeen || this.mob.m_21574_().m_148306_(livingentity)) && this.ticksUntilNextPathRecalculation <= 0 && (this.pathedTargetX == 0.0D && this.pathedTargetY == 0.0D && this.pathedTargetZ == 0.0D || livingentity.m_20275_(this.pathedTargetX, this.pathedTargetY, this.pathedTargetZ) >= 1.0D || this.mob.m_217043_().m_188501_() < 0.05F)) {
                    this.pathedTargetX = livingentity.m_20185_();
                    this.pathedTargetY = livingentity.m_20186_();
                    this.pathedTargetZ = livingentity.m_20189_();
                    // nextInt(7) gives 0 to 6, so the base delay is 4 to 10 ticks.
                    this.ticksUntilNextPathRecalculation = 4 + this.mob.m_217043_().m_188503_(7);

                    if (canPenalize){
                        this.ticksUntilNextPathRecalculation += this.failedPathFindingPenalty;
                        // The penalty resets when the current path ends within one block of the
                        // target and otherwise grows by 10. For example, three misses in a row add
                        // 30 ticks.
                        if (this.mob.m_21573_().m_26570_() != null) {
                            Node finalPathPoint = this.mob.m_21573_().m_26570_().m_77395_();
                            if (finalPathPoint != null && livingentity.m_20275_(finalPathPoint.f_77271_, finalPathPoint.f_77272_, finalPathPoint.f_77273_) < 1.0D) {
                                this.failedPathFindingPenalty = 0;
                            } else {
                                this.failedPathFindingPenalty += 10;
                            }
                        } else {
                            this.failedPathFindingPenalty += 10;
                        }
                    }

                    // distanceSqr is a squared distance. Beyond 32 blocks (1024) the delay grows by 10
                    // ticks, and beyond 16 blocks (256) by 5.
                    if (distanceSqr > 1024.0D) {
                        this.ticksUntilNextPathRecalculation += 10;
                    } else if (distanceSqr > 256.0D) {
                        this.ticksUntilNextPathRecalculation += 5;
                    }

                    // Adds 15 more when starting the move fails. For example, a target 20 blocks
                    // away (400 squared) with a failed move gives 4 to 10 + 5 + 15 = 24 to 30
                    // ticks before m_183277_.
                    if (!this.mob.m_21573_().m_5624_(livingentity, this.speedModifier)) {
                        this.ticksUntilNextPathRecalculation += 15;
                    }

                    this.ticksUntilNextPathRecalculation = this.m_183277_(this.ticksUntilNextPathRecalculation);
                }

            }
        }
    }
}
