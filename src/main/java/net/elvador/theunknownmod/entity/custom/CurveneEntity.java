/*
 * Defines a hostile mob with GeckoLib animation. setAttributes supplies its attribute values,
 * checkCurveneSpawnRules gates natural spawns, m_8099_ sets its movement and targeting goals, and
 * m_7327_ handles its melee hit. On the animation side, registerControllers adds one controller
 * driven by predicate, and getFactory returns the factory built once per entity in the field
 * initializer. Movement and animation are linked only through the isMoving check in predicate.
 */
package net.elvador.theunknownmod.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Hostile GeckoLib-animated melee mob that hunts players; low and wide, so it fits under one-block
 * gaps.
 */
public class CurveneEntity extends Monster implements IAnimatable {

    /**
     * createFactory(this) ties the factory to this instance, and getFactory must hand back this
     * same object on every call.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public CurveneEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
    }

    public static AttributeSupplier setAttributes() {
        // Starts from Mob's base attribute builder and sets four values: 18, 4, 1 and 0.22. The
        // second is the one m_7327_ reads back as its damage.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 18)
                .m_22268_(Attributes.f_22281_, 4)
                .m_22268_(Attributes.f_22283_, 1)
                .m_22268_(Attributes.f_22279_, 0.22f).m_22265_();
    }

    /**
     * Registered in ModEvents in place of Monster::m_219013_: it needs a difficulty above peaceful
     * and a valid block below, but has no light check, so it also spawns in daylight.
     */
    public static boolean checkCurveneSpawnRules(EntityType<CurveneEntity> type, ServerLevelAccessor level,
                                                 MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // The difficulty check comes first, so on peaceful Mob.m_217057_ is never consulted.
        return level.m_46791_() != Difficulty.PEACEFUL && Mob.m_217057_(type, level, spawnType, pos, random);
    }

    @Override
    protected void m_8099_() {
        // When goals compete, the lower number wins, so floating beats attacking and attacking
        // beats strolling.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Chases at 1.4 times its base speed. false means it does not keep pursuing a target it
        // can no longer see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1f));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Retaliation outranks hunting players, as for the Roamer.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        // true means a player must be in line of sight to be picked as a target.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Walk plays while the entity moves and idle plays otherwise. Both branches return
        // CONTINUE, so the controller never stops.
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.curvene.walk"));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.curvene.idle"));
        return PlayState.CONTINUE;
    }

    /**
     * Deals the f_22281_ value truncated to an int, like the other melee mobs of this mod.
     */
    public boolean m_7327_(Entity entity) {
        // With 4 set in setAttributes the cast gives exactly 4, while a modified value such as 4.7
        // would be cut to 4.
        boolean hurt = entity.m_6469_(DamageSource.m_19370_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            // m_19970_ runs only when the hurt call returned true, so a target that took no damage
            // gets no follow-up.
            this.m_19970_(this, entity);
        }
        return hurt;
    }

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
