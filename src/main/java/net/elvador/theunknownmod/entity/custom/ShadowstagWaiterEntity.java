/*
 * A monster that targets players with the stock nearest-target goal and reacts to getting a target
 * by removing itself. In m_8107_, once its target is a player, the server side marks that player's
 * EyesOfTheStag capability as haunted, resetting ticksPassed only if the player was not already
 * haunted, and the entity is then discarded on either side. Damage is never passed to super;
 * m_6469_ returns true only for a player source with m_7500_ true.
 */
package net.elvador.theunknownmod.entity.custom;

import net.elvador.theunknownmod.util.EyesOfTheStagProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class ShadowstagWaiterEntity extends Monster implements IAnimatable {
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public ShadowstagWaiterEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier setAttributes() {
        // Starts from Mob.m_21552_ and sets only f_22276_, to 7.0.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 7.0)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Sets no animation, so the controller only keeps running.
        return PlayState.CONTINUE;
    }

    @Override
    public void m_8107_() {
        if (this.m_5448_() instanceof Player player) {
            // The capability is changed only where m_5776_ is false, and only for players that
            // carry it, since ifPresent skips players without it.
            if (!this.f_19853_.m_5776_()) {
                player.getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG).ifPresent(eyesOfTheStag -> {

                    // An already haunted player keeps its ticksPassed count instead of being
                    // restarted at 0.
                    if (!eyesOfTheStag.isHaunted()) {
                        eyesOfTheStag.setHaunted(true);
                        eyesOfTheStag.setTicksPassed(0);
                    }
                });
            }

            // Outside the side check, so the entity is discarded on both sides even when the
            // capability is absent.
            this.m_142687_(RemovalReason.DISCARDED);
        }
        super.m_8107_();
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Neither branch calls super, so no source changes this entity's state; only the returned
        // value differs.
        if (pSource.m_7640_() instanceof Player player && player.m_7500_()) {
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
    public boolean m_7337_(Entity pTarget) {
        return false;
    }

    @Override
    protected float m_6121_() {
        return 0.2F;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

}
