/*
 * A monster that turns toward the nearest player and may discard itself when watched. Each m_8107_
 * call turns it, then runs two edge-triggered tests kept in boolean fields: a gaze test when the
 * player's view points almost at its eye point, and a sight test when a player who could see it no
 * longer can. Each event gets one 20% roll, on the server only, to discard it, and any damage the
 * base class accepts removes it outright.
 */
package net.elvador.theunknownmod.entity.custom;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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

public class EyesEntity extends Monster implements IAnimatable {
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    public EyesEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the base Monster attribute set and sets Attributes.f_22276_ to 100.
     */
    public static AttributeSupplier setAttributes() {

        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // FloatGoal at priority 1 is the only goal registered.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
    }
    /**
     * Sets no animation; it only keeps the controller running.
     */
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }
    /**
     * True while the current gaze has already been rolled for, so a steady stare costs one roll,
     * not one per call.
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
            // Runs from the player's eye height to the entity's eye point, which is the bounding
            // box bottom plus m_20192_().
            Vec3 vecToEntity = new Vec3(
                    this.m_20185_() - nearestPlayer.m_20185_(),
                    this.m_20191_().f_82289_ + this.m_20192_() - (nearestPlayer.m_20186_() + nearestPlayer.m_20192_()),
                    this.m_20189_() - nearestPlayer.m_20189_()
            );

            double dotProduct = lookVec.m_82526_(vecToEntity.m_82541_());
            // The bar tightens with distance: at m_82553_() 10 it is 1 - 0.0025 = 0.9975, and at
            // 20 it is 0.99875, so a far entity needs a more exact aim.
            if (dotProduct > 1.0 - 0.025 / vecToEntity.m_82553_()) {
                if (!this.hasBeenLookedAt) { // Check if it hasn't been looked at yet
                    this.hasBeenLookedAt = true; // Set it as looked at

                    // A 20% chance per fresh look, rolled on the server alone; a failed roll leaves
                    // the entity in place until the player looks away and back.
                    if (!this.f_19853_.f_46443_ && this.f_19853_.f_46441_.m_188501_() < 0.2f) {
                        this.m_142687_(Entity.RemovalReason.DISCARDED);

                    }
                }
            } else if (this.hasBeenLookedAt) { // If not looked at and was looked at before
                this.hasBeenLookedAt = false; // Reset the flag for future observations
            }
        }
    }

    private boolean hasBeenSeen = false;
    /**
     * Starting true with hasBeenSeen false means no roll can happen until the player has seen the
     * entity once.
     */
    private boolean wasLastSeen = true; // Track whether the player was seen in the last check

    private void checkPlayerVisibility() {
        Player nearestPlayer = this.f_19853_.m_45930_(this, 50.0);

        if (nearestPlayer != null) {
            boolean canSeeNow = nearestPlayer.m_142582_(this);

            if (canSeeNow) {
                this.hasBeenSeen = true;
                this.wasLastSeen = true;
            } else if (this.hasBeenSeen && this.wasLastSeen) {
                this.wasLastSeen = false;

                if (!this.f_19853_.f_46443_ && this.f_19853_.f_46441_.m_188501_() < 0.2f) {
                    this.m_142687_(Entity.RemovalReason.DISCARDED);


                }
            }
        }
    }




    private void lookAtPlayer() {
        Player nearestPlayer = this.f_19853_.m_45930_(this, 50.0);
        if (nearestPlayer != null) {
            this.m_7618_(EntityAnchorArgument.Anchor.EYES, nearestPlayer.m_20182_());
        }
    }
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Whatever damage the base class accepts, even below the 100 set in setAttributes, removes
        // the entity with KILLED.
        if (super.m_6469_(pSource, pAmount)) {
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
