/*
 * A watching monster that, instead of merely vanishing, may replace itself with a
 * RoamerNormalEntity aimed at the player. Each m_8107_ call turns it toward the nearest player,
 * then runs a gaze test and a sight-loss test, each edge-triggered by boolean fields and each
 * giving one 20% roll per event. A successful roll on the server spawns the replacement at this
 * position and discards this entity. Players for which m_7500_() is true trigger neither test, and
 * any accepted damage plays a sound and removes it.
 */
package net.elvador.theunknownmod.entity.custom;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class RoamerEyesEntity extends Monster implements IAnimatable {
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public RoamerEyesEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Base Monster attributes with Attributes.f_22276_ at 100.
     */
    public static AttributeSupplier setAttributes() {

        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Only FloatGoal, at priority 1, is registered.
        this.f_21345_.m_25352_(1, new FloatGoal(this));

    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    /**
     * Lets a steady look roll only once; it is cleared when the look leaves the narrow cone.
     */
    private boolean hasBeenLookedAt = false;

    @Override
    public void m_8107_() {
        super.m_8107_();
        lookAtPlayer();
        checkPlayerGaze();
        checkPlayerVisibility();
    }

    private void checkPlayerGaze() {
        Player nearestPlayer = this.f_19853_.m_45930_(this, 20.0);
        if (nearestPlayer != null) {
            Vec3 lookVec = nearestPlayer.m_20154_(); // Player's look direction
            Vec3 vecToEntity = new Vec3(
                    this.m_20185_() - nearestPlayer.m_20185_(),
                    this.m_20191_().f_82289_ + this.m_20192_() - (nearestPlayer.m_20186_() + nearestPlayer.m_20192_()),
                    this.m_20189_() - nearestPlayer.m_20189_()
            );

            double dotProduct = lookVec.m_82526_(vecToEntity.m_82541_());
            // The cone narrows with distance: at m_82553_() 5 the dot product must pass 0.995, and
            // at 20 it must pass 0.99875.
            if (dotProduct > 1.0 - 0.025 / vecToEntity.m_82553_()) {
                // A player for which m_7500_() is true leaves the flag unset, so that player's
                // look never rolls.
                if (!this.hasBeenLookedAt && !nearestPlayer.m_7500_()) { // Check if it hasn't been looked at yet
                    this.hasBeenLookedAt = true; // Set it as looked at

                    // The roll is drawn on both sides; only the server acts on a success, while
                    // the client just keeps its flag set.
                    if (this.f_19853_.f_46441_.m_188501_() < 0.2f) {
                        // Spawning and removal happen only on the server, whose removal takes the
                        // client's copy away too.
                        if (!f_19853_.f_46443_) {
                            RoamerNormalEntity roamerNormalEntity = ModEntityTypes.ROAMERNORMAL.get().m_20615_(f_19853_);
                            if (roamerNormalEntity != null) {
                                // Takes this entity's position and m_146908_() with pitch 0.
                                roamerNormalEntity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0f);
                                // The cast holds because this runs only when f_46443_ is false.
                                roamerNormalEntity.m_6518_((ServerLevel) f_19853_, f_19853_.m_6436_(roamerNormalEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                                roamerNormalEntity.m_6710_(nearestPlayer); // Set the target to the nearest player
                                f_19853_.m_7967_(roamerNormalEntity);
                                m_5496_(SoundEvents.f_11922_, 1.0f, 1.0f);
                            }
                            // Discards even when m_20615_ returned null, so a failed creation
                            // still removes the eyes without a replacement.
                            this.m_142687_(Entity.RemovalReason.DISCARDED);
                        }

                    }
                }
            } else if (this.hasBeenLookedAt) { // If not looked at and was looked at before
                this.hasBeenLookedAt = false; // Reset the flag for future observations
            }
        }
    }

    private boolean hasBeenSeen = false;
    /**
     * Starts true, but with hasBeenSeen false nothing rolls before the first sighting.
     */
    private boolean wasLastSeen = true; // Track whether the player was seen in the last check

    private void checkPlayerVisibility() {
        Player nearestPlayer = this.f_19853_.m_45930_(this, 50.0);

        if (nearestPlayer != null) {
            boolean canSeeNow = nearestPlayer.m_142582_(this);

            // A sighting by a player for which m_7500_() is true matches neither branch, so both
            // flags stay as they were.
            if (canSeeNow && !nearestPlayer.m_7500_()) {
                this.hasBeenSeen = true;
                this.wasLastSeen = true;
            } else if (this.hasBeenSeen && this.wasLastSeen && !nearestPlayer.m_7500_()) {
                this.wasLastSeen = false;

                if (this.f_19853_.f_46441_.m_188501_() < 0.2f) {
                    if (!f_19853_.f_46443_) {
                        RoamerNormalEntity roamerNormalEntity = ModEntityTypes.ROAMERNORMAL.get().m_20615_(f_19853_);
                        if (roamerNormalEntity != null) {
                            roamerNormalEntity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0f);
                            roamerNormalEntity.m_6518_((ServerLevel) f_19853_, f_19853_.m_6436_(roamerNormalEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                            roamerNormalEntity.m_6710_(nearestPlayer); // Set the target to the nearest player
                            f_19853_.m_7967_(roamerNormalEntity);
                            m_5496_(SoundEvents.f_11922_, 1.0f, 1.0f);
                        }
                        this.m_142687_(Entity.RemovalReason.DISCARDED);
                    }


                }
            }
        }
    }


    private void lookAtPlayer() {
        Player nearestPlayer = this.f_19853_.m_45930_(this, 50.0);
        if (nearestPlayer != null) {
            // Faces the player's m_20182_() position from this entity's EYES anchor.
            this.m_7618_(EntityAnchorArgument.Anchor.EYES, nearestPlayer.m_20182_());
        }
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Every hit the base class accepts plays f_144172_ and removes the entity with KILLED,
        // regardless of the 100 from setAttributes.
        if (super.m_6469_(pSource, pAmount)) {
            m_5496_(SoundEvents.f_144172_, 1.0f, 1.0f);
            this.m_142687_(RemovalReason.KILLED);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    public boolean m_7337_(Entity entity) {
        return false;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new
                AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    protected float m_6121_() {
        return 0.2F;
    }


}
