/*
 * Periodically tries to spawn a group of DREAMWEAVER_CULTIST patrol members near a random player.
 * m_7995_ counts nextTick down on each enabled call. At zero it reschedules and runs a chain of
 * early-exit checks, then places a leader and followers at jittered surface positions through
 * spawnPatrolMember. It returns the number of placement attempts, or 0 when skipped.
 */
package net.elvador.theunknownmod.util;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeHooks;

public class DreamweaverCultistPatrolSpawner implements CustomSpawner {
    /**
     * Starts at 0, so the first enabled call drops it to -1, passes the check and adds 12000 plus
     * a random amount; for example, -1 + 12000 + 500 = 12499 calls until the next attempt.
     */
    private int nextTick;

    @Override
    public int m_7995_(ServerLevel level, boolean spawnEnemies, boolean spawnFriends) {
        // These checks return before the decrement, so the countdown pauses while enemy spawning
        // or the GameRules.f_46124_ rule is off.
        if(!spawnEnemies) {
            return 0;
        } else if(!level.m_46469_().m_46207_(GameRules.f_46124_)) {
            return 0;
        } else {
            RandomSource random = level.f_46441_;

            --this.nextTick;
            if (nextTick > 0) {
                return 0;
            } else {
                // Rescheduling happens before every later check, so a failed day, chance or player
                // check still waits a full 12000 to 13199 calls.
                this.nextTick += 12000 + random.m_188503_(1200);
                // Integer division counts whole 24000-tick periods; for example, 119999 gives 4
                // and stops here, while 120000 gives 5 and continues if m_46461_ is true.
                long time24Hours = level.m_46468_() / 24000L;
                if (time24Hours < 5L || !level.m_46461_()) {
                    return 0;
                } else if (random.m_188503_(5) != 0) {
                    return 0;
                } else {
                    int i = level.m_6907_().size();
                    if (i < 1) {
                        return 0;
                    } else {
                        // Each player in m_6907_ is equally likely; a player with m_5833_ true, or
                        // whose position passes m_8736_ with 2, ends the attempt.
                        Player player = level.m_6907_().get(random.m_188503_(i));
                        if (player.m_5833_()) {
                            return 0;
                        } else if (level.m_8736_(player.m_20183_(), 2)) {
                            return 0;
                        } else {
                            // Each axis offset is 24 to 47 blocks with an independently chosen
                            // sign; for example, a roll of 10 with a negative sign gives -34.
                            int dx = (24 + random.m_188503_(24)) * (random.m_188499_() ? -1 : 1);
                            int dz = (24 + random.m_188503_(24)) * (random.m_188499_() ? -1 : 1);
                            BlockPos.MutableBlockPos mutable = player.m_20183_().m_122032_().m_122184_(dx, 0, dz);
                            // The area from 10 blocks below to 10 blocks above the chosen x and z
                            // must pass m_151572_ before spawning goes on.
                            if (!level.m_151572_(mutable.m_123341_() - 10, mutable.m_123343_() - 10, mutable.m_123341_() + 10, mutable.m_123343_() + 10)) {
                                return 0;
                            } else {
                                Holder<Biome> holder = level.m_204166_(mutable);
                                if (holder.m_203656_(BiomeTags.f_215806_)) {
                                    return 0;
                                } else {
                                    int attempted = 0;
                                    // For example, a m_19056_ value of 1.3 gives ceil 2 plus 1,
                                    // which is 3 members, and 0 gives a single leader.
                                    int patrolSize = (int)Math.ceil(level.m_6436_(mutable).m_19056_()) + 1;

                                    for(int member = 0; member < patrolSize; ++member) {
                                        ++attempted;
                                        // Y is re-snapped to the MOTION_BLOCKING_NO_LEAVES
                                        // heightmap for every member, because the jitter below
                                        // changes x and z.
                                        mutable.m_142448_(level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mutable).m_123342_());
                                        if (member == 0) {
                                            // A failed leader breaks the loop with attempted at 1
                                            // and no followers; failed followers are ignored and
                                            // the loop continues.
                                            if (!this.spawnPatrolMember(level, mutable, random, true)) {
                                                break;
                                            }
                                        } else {
                                            this.spawnPatrolMember(level, mutable, random, false);
                                        }

                                        // Each axis moves by m_188503_(5) minus m_188503_(5),
                                        // which is -4 to 4, and the drift accumulates from one
                                        // member to the next.
                                        mutable.m_142451_(mutable.m_123341_() + random.m_188503_(5) - random.m_188503_(5));
                                        mutable.m_142443_(mutable.m_123343_() + random.m_188503_(5) - random.m_188503_(5));
                                    }

                                    // Counts loop iterations, not successful spawns.
                                    return attempted;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false without creating anything unless NaturalSpawner.m_47056_ accepts the block and
     * fluid state and PatrollingMonster.m_219025_ accepts the PATROL spawn; a null from m_20615_
     * also gives false.
     */
    private boolean spawnPatrolMember(ServerLevel level, BlockPos pos, RandomSource random, boolean leader) {
        BlockState blockstate = level.m_8055_(pos);
        if (!NaturalSpawner.m_47056_(level, pos, blockstate, blockstate.m_60819_(), ModEntityTypes.DREAMWEAVER_CULTIST.get())) {
            return false;
        } else if (!PatrollingMonster.m_219025_(ModEntityTypes.DREAMWEAVER_CULTIST.get(), level, MobSpawnType.PATROL, pos, random)) {
            return false;
        } else {
            PatrollingMonster patrollingmonster = ModEntityTypes.DREAMWEAVER_CULTIST.get().m_20615_(level);
            if (patrollingmonster != null) {
                if (leader) {
                    patrollingmonster.m_33075_(true);
                    patrollingmonster.m_33068_();
                }

                // The position is set before ForgeHooks.canEntitySpawn because the hook receives
                // the entity itself; a -1 result returns false before m_6518_ or m_47205_, so the
                // entity never enters the level.
                patrollingmonster.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                if (ForgeHooks.canEntitySpawn(patrollingmonster, level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), null, MobSpawnType.PATROL) == -1) return false;
                patrollingmonster.m_6518_(level, level.m_6436_(pos), MobSpawnType.PATROL, null, null);
                level.m_47205_(patrollingmonster);
                return true;
            }

            return false;
        }
    }
}
