// Stand-in for Minecraft's Sensor (not the real game): fills brain memories from the world every 20 ticks.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class Sensor<E extends LivingEntity> {
    private static final TargetingConditions TARGET_CONDITIONS = TargetingConditions.m_148353_().m_26883_(16.0);
    private static final TargetingConditions ATTACK_TARGET_CONDITIONS = TargetingConditions.m_148352_().m_26883_(16.0);
    private static final TargetingConditions ATTACK_TARGET_CONDITIONS_IGNORE_LINE_OF_SIGHT = TargetingConditions.m_148352_().m_26883_(16.0).m_148355_();
    private final int scanRate;
    /**
     * This starts at zero, so the first tick scans at once; Minecraft starts it at a random value
     * below the scan rate to spread scans out.
     */
    private long timeToTick;

    public Sensor() {
        this(20);
    }

    public Sensor(int scanRate) {
        this.scanRate = scanRate;
    }

    public final void tick(ServerLevel level, E entity) {
        if (--this.timeToTick <= 0L) {
            this.timeToTick = this.scanRate;
            this.m_5578_(level, entity);
        }
    }

    protected abstract void m_5578_(ServerLevel level, E entity);

    public static boolean m_26803_(LivingEntity entity, LivingEntity target) {
        return TARGET_CONDITIONS.m_26885_(entity, target);
    }

    public static boolean m_148312_(LivingEntity entity, LivingEntity target) {
        return ATTACK_TARGET_CONDITIONS.m_26885_(entity, target);
    }

    public static boolean m_182377_(LivingEntity entity, LivingEntity target) {
        return ATTACK_TARGET_CONDITIONS_IGNORE_LINE_OF_SIGHT.m_26885_(entity, target);
    }

    static <U> void remember(LivingEntity entity, MemoryModuleType<U> type, U value) {
        if (value == null) entity.m_6274_().m_21936_(type);
        else entity.m_6274_().m_21879_(type, value);
    }
}
