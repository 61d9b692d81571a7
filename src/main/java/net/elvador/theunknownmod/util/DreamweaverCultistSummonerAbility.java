/*
 * A brain behavior that makes a summoner mob call in three zombies over and over while it has a
 * target. The f_26372_ memory must hold a value and the f_26371_ memory must be registered before
 * the behavior can run. Each tick hands the target to f_26371_ as a look target and then moves one
 * step through a four-state cycle. The cycle records a start tick, waits 200 ticks, counts down a
 * random delay, spawns the zombies, and then starts again. The cycle is kept in instance fields,
 * so it carries over from one run of the behavior to the next.
 */
package net.elvador.theunknownmod.util;

import com.google.common.collect.ImmutableMap;

import net.elvador.theunknownmod.entity.custom.DreamweaverCultistEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.monster.Zombie;

/**
 * E must be a DreamweaverCultistEntity at runtime, because m_6114_ casts to it without checking.
 */
public class DreamweaverCultistSummonerAbility<E extends Mob, T extends LivingEntity> extends Behavior<E> {
    /**
     * Passed to the Behavior constructor as its second argument.
     */
    private static final int TIMEOUT = 1200;
    /**
     * Ticks left in FINISHED_STATE, set when the 200-tick wait ends.
     */
    private int attackDelay;
    // Tick at which the current summoning phase started
    private int startTick;

    public DreamweaverCultistSummonerAbility() {
        super(ImmutableMap.of(MemoryModuleType.f_26371_, MemoryStatus.REGISTERED, MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), TIMEOUT);
    }

    @Override
    protected boolean m_6114_(ServerLevel level, E entity) {
        // Reads the target through getAttackTarget, which calls get() on the memory's Optional.
        // The VALUE_PRESENT requirement in the constructor is what keeps that call from failing.
        LivingEntity livingentity = getAttackTarget(entity);

        DreamweaverCultistEntity dreamweaverCultist = (DreamweaverCultistEntity) entity;

        // Both conditions must hold: the cultist reports itself as a summoner, and
        // BehaviorUtils.m_22667_ accepts the entity and its target.
        return dreamweaverCultist.isDataSummoner() && BehaviorUtils.m_22667_(entity, livingentity);
    }

    @Override
    protected boolean m_6737_(ServerLevel level, E entity, long gameTime) {
      // The f_26372_ memory is checked again here before the m_6114_ conditions run, because
      // getAttackTarget needs that value.
      return entity.m_6274_().m_21874_(MemoryModuleType.f_26372_) && m_6114_(level, entity);

    }

    @Override
    protected void m_6725_(ServerLevel level, E entity, long gameTime) {

        LivingEntity livingentity = getAttackTarget(entity);

        lookAtTarget(entity, livingentity);

        summoningAttack(entity, livingentity);


    }

    @Override
    protected void m_6732_(ServerLevel level, E entity, long gameTime) {}

    enum SummonerState {
        READY_TO_START,
        SUMMONING_STATE,
        FINISHED_STATE,
        READY_TO_SUMMON
    }

    /**
     * Only one state is handled per tick, so a full cycle takes at least one tick for each state
     * plus the wait and the delay.
     */
    private SummonerState summonerState = SummonerState.READY_TO_START;

    private void summoningAttack(E mob, LivingEntity entity) {

        if (summonerState == SummonerState.READY_TO_START) {
            // f_19797_ is the mob's own tick counter, and the 200-tick wait is measured from this
            // value.
            startTick = mob.f_19797_;
            summonerState = SummonerState.SUMMONING_STATE;
        } else if (summonerState == SummonerState.SUMMONING_STATE) {
            int currentTick = mob.f_19797_;

            int attackDuration = 200;

            // Example: with startTick 100, the wait ends on the first tick where f_19797_ reaches
            // 300.
            if ((currentTick - startTick) >= attackDuration) {
                summonerState = SummonerState.FINISHED_STATE;
                // The delay is 20 plus a random draw from the mob's random source.
                attackDelay = 20 + mob.m_217043_().m_188503_(20);
            }

        } else if (summonerState == SummonerState.FINISHED_STATE) {
            // The delay is decremented before the check, so a delay of d ends the wait on the d-th
            // tick in this state.
            attackDelay--;

            if (attackDelay == 0)
                summonerState = SummonerState.READY_TO_SUMMON;

        } else if (summonerState == SummonerState.READY_TO_SUMMON) {

            //summon logic
            summonEntities((ServerLevel) mob.f_19853_, mob);

            // Going back to READY_TO_START means the next tick records a fresh startTick for the
            // next cycle.
            summonerState = SummonerState.READY_TO_START;

        }



    }

    private void summonEntities(ServerLevel world, E entity) {
        // Always spawns exactly three zombies per cycle.
        for (int i = 0; i < 3; i++) {
            Zombie zombie = new Zombie(EntityType.f_20501_, world);
            // Each zombie gets a random offset of (draw − 0.5) × 4 on the first and third
            // coordinates, keeps the summoner's second coordinate, and faces a random yaw scaled
            // by 360.
            zombie.m_7678_(entity.m_20185_() + (world.f_46441_.m_188500_() - 0.5) * 4.0,
                    entity.m_20186_(),
                    entity.m_20189_() + (world.f_46441_.m_188500_() - 0.5) * 4.0,
                    world.f_46441_.m_188501_() * 360.0F, 0.0F);
            world.m_7967_(zombie);
        }
    }

    private void lookAtTarget(Mob mob, LivingEntity target) {
        // Passing true to the EntityTracker is the same choice every tick, and the tracker is
        // rebuilt each time.
        mob.m_6274_().m_21879_(MemoryModuleType.f_26371_, new EntityTracker(target, true));
    }

    private static LivingEntity getAttackTarget(LivingEntity entity) {
        return entity.m_6274_().m_21952_(MemoryModuleType.f_26372_).get();
    }

}
