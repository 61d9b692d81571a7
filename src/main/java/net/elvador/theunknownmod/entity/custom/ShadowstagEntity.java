/*
 * Defines a hostile animated mob that hunts players and, while it has a target, runs four
 * cooldown-driven abilities beside an ordinary melee attack. On one side, each m_8107_ call copies
 * whether a target exists into the synced HAS_TARGET flag, and the animation predicate reads that
 * flag to choose between run and walk. Three of the ability goals call the shared helpers
 * summonScreamer and teleport, which place a ShadowstagScreamerEntity or the stag itself at a
 * random offset around the target. The invisibility ability and the melee goal are linked: the
 * melee goal will not start or continue while the effect that InvisibilityGoal applies is active.
 */
package net.elvador.theunknownmod.entity.custom;

import java.util.UUID;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.sound.ModSounds;
import net.elvador.theunknownmod.util.DamageSourceNullAttack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class ShadowstagEntity extends Monster implements IAnimatable, NeutralMob {
    /**
     * Synced boolean key. It must be defined in m_8097_ before anything reads or writes it, and it
     * is written only in m_8107_.
     */
    private static final EntityDataAccessor<Boolean> HAS_TARGET = SynchedEntityData.m_135353_(ShadowstagEntity.class, EntityDataSerializers.f_135035_);
    /**
     * One factory per instance, handed back by getFactory for the animation controller registered
     * below.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);




    public ShadowstagEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Fixed attribute values on top of the Mob base set; the 3.0 under f_22281_ is what m_7327_
     * reads back as its damage.
     */
    public static AttributeSupplier setAttributes(){
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 177.0)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22283_, 1.0f)
                .m_22268_(Attributes.f_22279_, 0.15f)
                .m_22268_(Attributes.f_22278_, 0.2f)
                .m_22268_(Attributes.f_22277_, 80.0f)
                .m_22268_(Attributes.f_22285_, 1.0f)
                .m_22265_();
    }

    /**
     * All four ability goals share priority 2, ahead of melee at 3, and the stroll and look goals
     * fill in when nothing else runs. In the target list, HurtByTargetGoal at 2 outranks
     * nearest-player targeting at 3.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SummonScreamersGoal(this));
        this.f_21345_.m_25352_(2, new TeleportToTargetGoal(this));
        this.f_21345_.m_25352_(2, new InvisibilityGoal(this));
        this.f_21345_.m_25352_(2, new DefenseDarkness(this));
        // Speed modifier 2.1; the true flag keeps the chase going when the target can't be seen.
        this.f_21345_.m_25352_(3, new ShadowstagEntity.ShadowStagMeleeAttackGoal(this, 2.1, true));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));

        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)));
    }

    public boolean m_21532_() {
        return true;
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default of false means clients show the walk animation until a target is reported.
        this.m_20088_().m_135372_(HAS_TARGET, false);
    }


    /**
     * Moving with a target plays run, moving without one plays walk, and standing still plays
     * idle. Every branch returns CONTINUE, so the controller never stops.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if(event.isMoving()){
            if ((this.m_20088_().m_135370_(HAS_TARGET))) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shadowstag.run"));
                return PlayState.CONTINUE;
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shadowstag.walk"));
                return PlayState.CONTINUE;
            }
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shadowstag.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public void m_8107_() {
        // The flag is written only when f_46443_ is false, and the other side gets it through the
        // synced data. That is why the predicate reads the flag rather than m_5448_.
        if (!this.f_19853_.f_46443_){
            if (m_5448_() != null){
                this.m_20088_().m_135381_(HAS_TARGET, true);
            }else {
                this.m_20088_().m_135381_(HAS_TARGET, false);
            }
        }
        super.m_8107_();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Damage uses the attack-damage attribute truncated to int, so 3.0 becomes 3.
        boolean hurt = target.m_6469_(DamageSourceNullAttack.causeEntityDamage(this), (int) this.m_21133_(Attributes.f_22281_));
        // m_19970_ runs only when the damage call reports a hit, and that same result is returned.
        if (hurt) {
            this.m_19970_(this, target);
        }
        return hurt;
    }


    @Override
    public void registerControllers(AnimationData data) {
        // One controller, named "controller", with a transition length of 0 and driven by
        // predicate.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // The same sound plays at volume 0.15 whatever block is stepped on.
        this.m_5496_(SoundEvents.f_12395_, 0.15F, 1.0F);
    }


    protected SoundEvent m_7515_() {
        return ModSounds.SHADOWSTAG_ANGRY.get();
    }



    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_11921_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11920_;
    }

    @Override
    protected float m_6121_() {
        return 0.4F;
    }


    /**
     * None of the NeutralMob members keep state: anger time is always 0, the anger target UUID is
     * always null, and the setters and m_6825_ do nothing.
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
     * Melee goal that is switched off by the effect f_19609_.
     */
    static class ShadowStagMeleeAttackGoal extends MeleeAttackGoal {
        private final PathfinderMob shadowstag;
        public ShadowStagMeleeAttackGoal(PathfinderMob pathfinderMob, double pspeedmodifier, boolean pfollowingtargetevenifnotseen) {
            super(pathfinderMob, pspeedmodifier, pfollowingtargetevenifnotseen);
            shadowstag = pathfinderMob;
        }

        /**
         * Refuses to start while f_19609_ is active, which is the effect InvisibilityGoal gives
         * for 100 ticks; otherwise MeleeAttackGoal's own check decides.
         */
        @Override
        public boolean m_8036_() {
            if (shadowstag.m_21023_(MobEffects.f_19609_)){
                return false;
            }

            return super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            // A melee already under way stops too while the stag is invisible.
            return !shadowstag.m_21023_(MobEffects.f_19609_) && super.m_8045_();
        }
    }

    /**
     * Spawns one screamer near the target. The radius is 5 to 10, multiplied by the sine of a
     * random polar angle, so the horizontal offset can fall anywhere from 0 to 10 blocks. For
     * example, a radius of 8 with an angle of π/6 gives 8 × 0.5 = 4 blocks out. The height is one
     * block above the target's block y.
     */
    private void summonScreamer(LivingEntity target) {
        BlockPos playerPos = target.m_20183_();

        double distance = 5 + Math.random() * 5;
        double horizontalAngle = Math.random() * Math.PI * 2;
        double verticalAngle = Math.random() * Math.PI;

        double x = playerPos.m_123341_() + distance * Math.sin(verticalAngle) * Math.cos(horizontalAngle);
        double y = playerPos.m_123342_() + 1;
        double z = playerPos.m_123343_() + distance * Math.sin(verticalAngle) * Math.sin(horizontalAngle);


        ShadowstagScreamerEntity entity = ModEntityTypes.SHADOWSTAG_SCREAMER.get().m_20615_(f_19853_);
        // Spawns only when creation returned an entity and m_5776_ is false, which is the branch
        // where the level is cast to ServerLevel. The new entity is finalized as MOB_SUMMONED,
        // given the same target, and then added to the level.
        if (entity != null && !f_19853_.m_5776_()) {
            // Faces the same yaw as the target, with pitch 0.
            entity.m_7678_(x, y, z, target.m_146908_(), 0.0F);
            entity.m_6518_((ServerLevel) f_19853_, f_19853_.m_6436_(entity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            entity.m_6710_(target);
            f_19853_.m_7967_(entity);
        }
    }

    /**
     * Moves the stag to a random spot at the target's block y, using a radius of 1 to 9 scaled the
     * same way as in summonScreamer. For example, radius 6.5, horizontal angle 0 and polar angle
     * π/2 give x + 6.5 and z + 0. If the first spot fails both block checks and no fallback step
     * passes, the stag stays where it is.
     */
    private void teleport(LivingEntity target){

        BlockPos targetPos = target.m_20183_();

        double distance = 1 + Math.random() * 8;
        double horizontalAngle = Math.random() * Math.PI * 2;
        double verticalAngle = Math.random() * Math.PI;

        double x = targetPos.m_123341_() + distance * Math.sin(verticalAngle) * Math.cos(horizontalAngle);
        double y = targetPos.m_123342_();
        double z = targetPos.m_123343_() + distance * Math.sin(verticalAngle) * Math.sin(horizontalAngle);

        BlockPos newPos = new BlockPos(x, y, z);

        if (!f_19853_.m_46859_(newPos) && !f_19853_.m_8055_(newPos).m_60767_().m_76336_()){
            // The chosen spot is blocked: walk outward from the target in the same direction for a free one
            for (int i = 1; i <= 8; i++) {
                // Step i is i times sin(verticalAngle), so with a polar angle near 0 or π every
                // test lands in the target's own column.
                double newX = targetPos.m_123341_() + i * Math.sin(verticalAngle) * Math.cos(horizontalAngle);
                double newZ = targetPos.m_123343_() + i * Math.sin(verticalAngle) * Math.sin(horizontalAngle);
                BlockPos testPos = new BlockPos(newX, y, newZ);
                if (f_19853_.m_46859_(testPos) || f_19853_.m_8055_(testPos).m_60767_().m_76336_()) {
                    m_6021_(newX, y, newZ);
                    return;
                }
            }
        }else {
            // The first spot passed, so the stag moves to the fractional coordinates directly,
            // without the BlockPos rounding.
            m_6021_(x, y, z);
        }



    }


    /**
     * Summons one screamer every 120 m_8037_ calls while the stag has a target. cooldownTicks
     * lives in the goal and is not reset on stop, so a partly elapsed cooldown carries over to the
     * next run.
     */
    static class SummonScreamersGoal extends Goal {
        private final ShadowstagEntity shadowstag;
        private int cooldownTicks = 0;
        private final int maxCoolDownTicks = 120;

        public SummonScreamersGoal(ShadowstagEntity shadowstag) {
            this.shadowstag = shadowstag;
        }

        @Override
        public boolean m_8036_() {
            return shadowstag.m_5448_() != null;
        }

        @Override
        public void m_8056_() {
            // The cooldown is refilled only when it has run out, so the very first start waits a
            // full 120 calls before the first summon.
            if (cooldownTicks <= 0){
                this.cooldownTicks = maxCoolDownTicks;
            }

            super.m_8056_();
        }

        @Override
        public void m_8041_() {

            super.m_8041_();
        }

        @Override
        public void m_8037_() {
            if (shadowstag.m_5448_() == null){
                super.m_8041_();
            }

            // Counts down once per call; at 0 it summons and reloads to 120.
            cooldownTicks--;
            if (cooldownTicks <= 0){
                shadowstag.summonScreamer(shadowstag.m_5448_());
                this.cooldownTicks = maxCoolDownTicks;
            }

            super.m_8037_();
        }
    }

    /**
     * Every 180 m_8037_ calls it teleports the stag near the target and then summons a screamer
     * around the target. The cooldown carries over between runs, as in SummonScreamersGoal.
     */
    static class TeleportToTargetGoal extends Goal {
        private final ShadowstagEntity shadowstag;
        private int teleportCooldown = 0;
        private final int maxTeleportCooldown = 180;

        public TeleportToTargetGoal(ShadowstagEntity shadowstag) {
            this.shadowstag = shadowstag;
        }

        @Override
        public boolean m_8036_() {
            return shadowstag.m_5448_() != null;
        }

        @Override
        public void m_8056_() {
            if (teleportCooldown <= 0){
                this.teleportCooldown = maxTeleportCooldown;
            }

            super.m_8056_();
        }

        @Override
        public void m_8041_() {

            super.m_8041_();
        }

        @Override
        public void m_8037_() {
            if (shadowstag.m_5448_() == null){
                super.m_8041_();
            }

            teleportCooldown--;
            if (teleportCooldown <= 0){
                shadowstag.teleport(shadowstag.m_5448_());
                shadowstag.summonScreamer(shadowstag.m_5448_());
                this.teleportCooldown = maxTeleportCooldown;
            }

            super.m_8037_();
        }
    }

    /**
     * Every 300 m_8037_ calls it gives the stag f_19609_ for 100 ticks and teleports it. For those
     * 100 ticks the melee goal stays off.
     */
    static class InvisibilityGoal extends Goal {
        private final ShadowstagEntity shadowstag;
        private int invCooldown = 0;
        private final int maxInvCooldown = 300;

        public InvisibilityGoal(ShadowstagEntity shadowstag) {
            this.shadowstag = shadowstag;
        }

        @Override
        public boolean m_8036_() {
            return shadowstag.m_5448_() != null;
        }

        @Override
        public void m_8056_() {
            if (invCooldown <= 0){
                this.invCooldown = maxInvCooldown;
            }

            super.m_8056_();
        }

        @Override
        public void m_8037_() {
            if (shadowstag.m_5448_() == null){
                super.m_8041_();
            }

            invCooldown--;
            if (invCooldown <= 0){
                // Duration 100, amplifier 0, followed by two true flags.
                shadowstag.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0, true, true));
                shadowstag.teleport(shadowstag.m_5448_());
                this.invCooldown = maxInvCooldown;
            }

            super.m_8037_();
        }
    }


    /**
     * Every 200 m_8037_ calls it puts f_216964_ on the target for 100 ticks and summons a
     * screamer.
     */
    static class DefenseDarkness extends Goal {
        private final ShadowstagEntity shadowstag;
        private int darkCooldown = 0;
        private final int maxDarkCooldown = 200;

        public DefenseDarkness(ShadowstagEntity shadowstag) {
            this.shadowstag = shadowstag;
        }

        @Override
        public boolean m_8036_() {
            return shadowstag.m_5448_() != null;
        }

        @Override
        public void m_8056_() {
            if (darkCooldown <= 0){
                this.darkCooldown = maxDarkCooldown;
            }

            super.m_8056_();
        }

        @Override
        public void m_8037_() {
            if (shadowstag.m_5448_() == null){
                super.m_8041_();
            }

            darkCooldown--;
            if (darkCooldown <= 0){
                // The effect is applied to the target, not to the stag.
                shadowstag.m_5448_().m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, true, true));
                shadowstag.summonScreamer(shadowstag.m_5448_());
                this.darkCooldown = maxDarkCooldown;
            }

            super.m_8037_();
        }
    }

}
