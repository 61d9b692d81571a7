// Stand-in for Minecraft's HurtBySensor (not the real game): remembers the last damage and who dealt it.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class HurtBySensor extends Sensor<LivingEntity> {
    protected void m_5578_(ServerLevel level, LivingEntity entity) {
        LivingEntity attacker = entity.m_21188_();
        // Only the attacker is stored; the damage-source memory the game also sets is never
        // written.
        remember(entity, MemoryModuleType.f_26382_, attacker != null && attacker.m_6084_() ? attacker : null);
    }
}
