/*
 * Builds and drives the behaviour brain of DreamweaverCultistEntity. makeBrain fills three
 * activities and then configures the brain. updateActivity re-selects the active activity, plays a
 * sound when it changes, and copies memories onto the entity's flags. Target choice is centralised
 * in findNearestValidAttackTarget, which both starts attacks while idle and cancels them in
 * combat, so both sides always agree on the target.
 */
package net.elvador.theunknownmod.util;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.DreamweaverCultistEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.BackUpIfTooClose;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.behavior.DoNothing;
import net.minecraft.world.entity.ai.behavior.EraseMemoryIf;
import net.minecraft.world.entity.ai.behavior.InteractWithDoor;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.behavior.MoveToTargetSink;
import net.minecraft.world.entity.ai.behavior.PositionTracker;
import net.minecraft.world.entity.ai.behavior.RandomStroll;
import net.minecraft.world.entity.ai.behavior.RunIf;
import net.minecraft.world.entity.ai.behavior.RunOne;
import net.minecraft.world.entity.ai.behavior.SetWalkTargetFromAttackTargetIfTargetOutOfReach;
import net.minecraft.world.entity.ai.behavior.StartAttacking;
import net.minecraft.world.entity.ai.behavior.StartCelebratingIfTargetDead;
import net.minecraft.world.entity.ai.behavior.StopAttackingIfTargetInvalid;
import net.minecraft.world.entity.ai.behavior.StopBeingAngryIfTargetDead;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.level.Level;

public class DreamweaverCultistAi {

    /**
     * Passed to RandomStroll in createIdleMovementBehaviors as the idle wandering speed factor.
     */
    private static final float SPEED_MULTIPLIER_WHEN_IDLING = 0.6F;
    private static final float SPEED_MULTIPLIER_ON_LAND = 0.15F;
    private static final float SPEED_MULTIPLIER_WHEN_IDLING_IN_WATER = 0.5F;
    private static final float SPEED_MULTIPLIER_WHEN_CHASING_IN_WATER = 0.6F;
    private static final float SPEED_MULTIPLIER_WHEN_FOLLOWING_ADULT_IN_WATER = 0.6F;

    /**
     * The three init calls fill the passed brain in place, and the same object is returned. The
     * entity argument is needed only by initFightActivity, whose target check closes over it.
     */
    public static Brain<?> makeBrain(DreamweaverCultistEntity dreamweaverCultistEntity, Brain<DreamweaverCultistEntity> brain) {
        initCoreActivity(brain);
        initIdleActivity(brain);
        initFightActivity(dreamweaverCultistEntity, brain);
        brain.m_21930_(ImmutableSet.of(Activity.f_37978_));
        brain.m_21944_(Activity.f_37979_);
        brain.m_21962_();
        return brain;
    }

    private static void initCoreActivity(Brain<DreamweaverCultistEntity> brain) {
        // Core behaviours sit at priority 0. StartCelebratingIfTargetDead is given 300 and
        // wantsToDance, so a dead target triggers it only when that predicate passes.
        brain.m_21891_(Activity.f_37978_, 0, ImmutableList.of(new LookAtTargetSink(45, 90), new MoveToTargetSink(), new InteractWithDoor(), new StartCelebratingIfTargetDead(300, DreamweaverCultistAi::wantsToDance), new StopBeingAngryIfTargetDead()));
    }

    private static void initIdleActivity(Brain<DreamweaverCultistEntity> brain) {
        // The idle activity at priority 10 starts an attack as soon as
        // findNearestValidAttackTarget yields an entity; otherwise it falls back to the weighted
        // stroll-or-wait choice.
        brain.m_21891_(Activity.f_37979_, 10, ImmutableList.of(new StartAttacking<>(DreamweaverCultistAi::findNearestValidAttackTarget), createIdleMovementBehaviors()));
    }

    private static void initFightActivity(DreamweaverCultistEntity dreamweaverCultistEntity, Brain<DreamweaverCultistEntity> brain) {
        // The current target is dropped whenever a fresh findNearestValidAttackTarget call returns
        // another entity or none, so the cultist keeps switching to the best candidate.
        // BackUpIfTooClose(5, 0.75f) runs only when isDataSummoner is true. f_26372_ is passed
        // both to EraseMemoryIf and as the final argument.
        brain.m_21895_(Activity.f_37988_, 10, ImmutableList.of(new StopAttackingIfTargetInvalid<>(mob -> !isNearestValidAttackTarget(dreamweaverCultistEntity, mob)),
                new RunIf<>(DreamweaverCultistAi::isSummonerAI, new BackUpIfTooClose<>(5, 0.75f)), new SetWalkTargetFromAttackTargetIfTargetOutOfReach(1.2F),
                new MeleeAttackDreamweaverCultist(20), new DreamweaverCultistSummonerAbility(),
                new EraseMemoryIf<>(DreamweaverCultistAi::isNearZombified, MemoryModuleType.f_26372_)), MemoryModuleType.f_26372_);
    }

    private static boolean isSummonerAI(DreamweaverCultistEntity dreamweaverCultistEntity) {
        return dreamweaverCultistEntity.isDataSummoner();
    }

    private static boolean isNearZombified(DreamweaverCultistEntity dreamweaverCultistEntity) {
        return false;
    }

    private static boolean canSetWalkTargetFromLookTarget(LivingEntity livingEntity) {
        Level level = livingEntity.f_19853_;
        Optional<PositionTracker> optional = livingEntity.m_6274_().m_21952_(MemoryModuleType.f_26371_);
        if (optional.isPresent()) {
            BlockPos blockpos = optional.get().m_6675_();
            return level.m_46801_(blockpos) == livingEntity.m_20072_();
        } else {
            return false;
        }
    }

    /**
     * Captures the activity before and after m_21926_, which is given the list f_37988_, f_37991_,
     * f_37989_, f_37992_, f_37979_ in that order. A sound plays only when the two references
     * differ, including a change from none to some; two nulls count as equal.
     */
    public static void updateActivity(DreamweaverCultistEntity dreamweaverCultistEntity) {
        Brain<DreamweaverCultistEntity> brain = dreamweaverCultistEntity.m_6274_();
        Activity activity = brain.m_21968_().orElse(null);
        brain.m_21926_(ImmutableList.of(Activity.f_37988_, Activity.f_37991_, Activity.f_37989_, Activity.f_37992_, Activity.f_37979_));
        Activity newActivity = brain.m_21968_().orElse(null);
        if (activity != newActivity) {
            getSoundForCurrentActivity(dreamweaverCultistEntity).ifPresent(dreamweaverCultistEntity::playSoundEvent);
        }
        // The entity flag set by m_21561_ mirrors whether f_26372_ is present after the activity
        // update.
        dreamweaverCultistEntity.m_21561_(brain.m_21874_(MemoryModuleType.f_26372_));
        // Erasing f_26342_ when f_26341_ is absent means the dancing flag set next can stay true
        // only while f_26341_ exists.
        if (!brain.m_21874_(MemoryModuleType.f_26341_)) {
            brain.m_21936_(MemoryModuleType.f_26342_);
        }
        dreamweaverCultistEntity.setDancing(brain.m_21874_(MemoryModuleType.f_26342_));
    }

    private static RunOne<DreamweaverCultistEntity> createIdleMovementBehaviors() {
        // RunOne draws by weight, so a stroll at 0.6 speed is picked about two times in three, and
        // a 30 to 60 tick pause one time in three.
        return new RunOne(ImmutableList.of(Pair.of(new RandomStroll(SPEED_MULTIPLIER_WHEN_IDLING), 2), Pair.of(new DoNothing(30, 60), 1)));
    }

    /**
     * Returns empty when the brain has no active activity; otherwise a sound is always present,
     * because getSoundForActivity ends in an unconditional else.
     */
    public static Optional<SoundEvent> getSoundForCurrentActivity(DreamweaverCultistEntity dreamweaverCultist) {
        return dreamweaverCultist.m_6274_().m_21968_().map((activity) -> {
            return getSoundForActivity(dreamweaverCultist, activity);
        });
    }

    /**
     * Branch order matters. For example, f_37991_ with an f_26383_ entity outside the 12.0 range
     * is not caught by the second branch and falls to the last one, giving f_12554_ unless
     * f_26356_ is present.
     */
    private static SoundEvent getSoundForActivity(DreamweaverCultistEntity dreamweaverCultist, Activity activity) {
        if (activity == Activity.f_37988_) {
            return SoundEvents.f_12554_;
        } else if (activity == Activity.f_37991_ && isNearAvoidTarget(dreamweaverCultist)) {
            return SoundEvents.f_11922_;
        } else if (activity == Activity.f_37989_) {
            return SoundEvents.f_11919_;
        } else {
            return isNearRepellent(dreamweaverCultist) ? SoundEvents.f_11922_ : SoundEvents.f_12554_;
        }
    }

    private static boolean isNearRepellent(DreamweaverCultistEntity dreamweaverCultist) {
        return dreamweaverCultist.m_6274_().m_21874_(MemoryModuleType.f_26356_);
    }

    private static boolean isNearAvoidTarget(DreamweaverCultistEntity dreamweaverCultist) {
        Brain<DreamweaverCultistEntity> brain = dreamweaverCultist.m_6274_();
        // The presence check runs first so that .get() is never called on an empty f_26383_
        // memory; a missing memory yields false.
        return !brain.m_21874_(MemoryModuleType.f_26383_) ? false : brain.m_21952_(MemoryModuleType.f_26383_).get().m_19950_(dreamweaverCultist, 12.0D);
    }

    /**
     * Compares by reference, so the result is true only when the freshly computed target is that
     * very object.
     */
    private static boolean isNearestValidAttackTarget(DreamweaverCultistEntity dreamweaverCultist, LivingEntity livingEntity) {
        return findNearestValidAttackTarget(dreamweaverCultist).filter((entity) -> {
            return entity == livingEntity;
        }).isPresent();
    }

    private static float getSpeedModifierChasing(LivingEntity livingEntity) {
        return livingEntity.m_20072_() ? SPEED_MULTIPLIER_WHEN_CHASING_IN_WATER : SPEED_MULTIPLIER_ON_LAND;
    }

    private static float getSpeedModifierFollowingAdult(LivingEntity livingEntity) {
        return livingEntity.m_20072_() ? SPEED_MULTIPLIER_WHEN_FOLLOWING_ADULT_IN_WATER : SPEED_MULTIPLIER_ON_LAND;
    }

    private static float getSpeedModifier(LivingEntity livingEntity) {
        return livingEntity.m_20072_() ? SPEED_MULTIPLIER_WHEN_IDLING_IN_WATER : SPEED_MULTIPLIER_ON_LAND;
    }

    /**
     * Candidates are tried in this order. First the f_26334_ entity, if Sensor.m_182377_ accepts
     * it. Next, when f_26335_ is present, the f_148206_ player with no further check. Then the
     * f_26333_ mob. Last comes the f_148206_ player, but only if Sensor.m_148312_ accepts it. With
     * all of these missing or rejected, the result is empty.
     */
    private static Optional<? extends LivingEntity> findNearestValidAttackTarget(DreamweaverCultistEntity dreamweaverCultist) {
        Brain<DreamweaverCultistEntity> brain = dreamweaverCultist.m_6274_();
        if (isNearZombified(dreamweaverCultist)) {
            return Optional.empty();
        } else {
            Optional<LivingEntity> optional = BehaviorUtils.m_22610_(dreamweaverCultist, MemoryModuleType.f_26334_);
            if (optional.isPresent() && Sensor.m_182377_(dreamweaverCultist, optional.get())) {
                return optional;
            } else if (brain.m_21874_(MemoryModuleType.f_26335_)) {
                Optional<Player> targetablePlayer = brain.m_21952_(MemoryModuleType.f_148206_);
                if (targetablePlayer.isPresent()) {
                    return targetablePlayer;
                }
            }

            Optional<Mob> nemesis = brain.m_21952_(MemoryModuleType.f_26333_);
            if (nemesis.isPresent()) {
                return nemesis;
            } else {
                Optional<Player> targetablePlayer = brain.m_21952_(MemoryModuleType.f_148206_);
                return targetablePlayer.isPresent() && Sensor.m_148312_(dreamweaverCultist, targetablePlayer.get()) ? targetablePlayer : Optional.empty();
            }
        }
    }

    /**
     * Only deaths of DREAMWEAVER_CULTIST entities count. The random source is seeded from
     * mob.f_19853_.m_46467_(), so calls given the same value draw the same float and agree; the
     * 0.1 threshold passes about one seed in ten.
     */
    private static boolean wantsToDance(LivingEntity mob, LivingEntity target) {
        if (target.m_6095_() != ModEntityTypes.DREAMWEAVER_CULTIST.get()) {
            return false;
        } else {
            return RandomSource.m_216335_(mob.f_19853_.m_46467_()).m_188501_() < 0.1F;
        }
    }

    private static void stopWalking(DreamweaverCultistEntity dreamweaverCultistEntity) {
        dreamweaverCultistEntity.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        dreamweaverCultistEntity.m_21573_().m_26573_();
    }

}
