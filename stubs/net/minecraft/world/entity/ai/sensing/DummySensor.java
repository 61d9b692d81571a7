// Stand-in for Minecraft's DummySensor (not the real game): a sensor that senses nothing (item and piglin sensors here).
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class DummySensor extends Sensor<LivingEntity> {
    protected void m_5578_(ServerLevel level, LivingEntity entity) {
    }
}
