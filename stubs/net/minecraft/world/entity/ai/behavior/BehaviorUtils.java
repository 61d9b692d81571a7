// Stand-in for Minecraft's BehaviorUtils (not the real game): brain helper lookups.
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class BehaviorUtils {
    /** The living entity whose UUID the memory holds, searched within 128 blocks. */
    public static Optional<LivingEntity> m_22610_(LivingEntity entity, MemoryModuleType<UUID> memory) {
        Optional<UUID> uuid = entity.m_6274_().m_21952_(memory);
        if (uuid.isEmpty()) return Optional.empty();
        // Searches only within 128 blocks; Minecraft finds the UUID anywhere in the level.
        for (LivingEntity e : entity.f_19853_.m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(128.0))) {
            if (uuid.get().equals(e.m_20148_())) return Optional.of(e);
        }
        return Optional.empty();
    }

    /** True when the brain's visible-entities memory holds the target. */
    public static boolean m_22667_(LivingEntity entity, LivingEntity target) {
        return entity.m_6274_().m_21952_(MemoryModuleType.f_148205_).map(v -> v.m_186107_(target)).orElse(false);
    }

    static boolean isWithinMeleeAttackRange(LivingEntity mob, LivingEntity target) {
        double reach = mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + target.m_20205_();
        return mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) <= reach;
    }
}
