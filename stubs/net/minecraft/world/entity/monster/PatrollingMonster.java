// Stand-in for Minecraft's PatrollingMonster (not the real game): patrol leader flag, patrol target and patrolling flag, saved.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Unlike the game's class, whose goals include a long-distance patrol goal toward the patrol
 * target, this stub registers no patrol goal.
 */
public abstract class PatrollingMonster extends Monster {
    @Nullable
    private BlockPos patrolTarget;
    private boolean patrolLeader;
    private boolean patrolling;

    protected PatrollingMonster(EntityType<? extends PatrollingMonster> type, Level level) {
        super(type, level);
    }

    public void m_33075_(boolean leader) {
        this.patrolLeader = leader;
        this.patrolling = true;
    }

    public boolean m_7490_() {
        return true;
    }

    public void m_33077_(boolean patrolling) {
        this.patrolling = patrolling;
    }

    /** Picks a patrol target up to 500 blocks away on each axis. */
    public void m_33068_() {
        BlockPos pos = this.m_20183_();
        this.patrolTarget = new BlockPos(pos.m_123341_() - 500 + this.f_19796_.m_188503_(1000), pos.m_123342_(), pos.m_123343_() - 500 + this.f_19796_.m_188503_(1000));
        this.patrolling = true;
    }

    /**
     * Checks only difficulty and the general mob spawn rules; the game also refuses any spot whose
     * block light is above 8.
     */
    public static boolean m_219025_(EntityType<? extends PatrollingMonster> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return level.m_46791_() != Difficulty.PEACEFUL && Mob.m_217057_(type, level, reason, pos, random);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.patrolTarget != null) {
            tag.m_128405_("PatrolTargetX", this.patrolTarget.m_123341_());
            tag.m_128405_("PatrolTargetY", this.patrolTarget.m_123342_());
            tag.m_128405_("PatrolTargetZ", this.patrolTarget.m_123343_());
        }
        tag.m_128379_("PatrolLeader", this.patrolLeader);
        tag.m_128379_("Patrolling", this.patrolling);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("PatrolTargetX")) {
            this.patrolTarget = new BlockPos(tag.m_128451_("PatrolTargetX"), tag.m_128451_("PatrolTargetY"), tag.m_128451_("PatrolTargetZ"));
        }
        this.patrolLeader = tag.m_128471_("PatrolLeader");
        this.patrolling = tag.m_128471_("Patrolling");
    }
}
