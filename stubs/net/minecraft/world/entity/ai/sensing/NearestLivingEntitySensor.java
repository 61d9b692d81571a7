// Stand-in for Minecraft's NearestLivingEntitySensor (not the real game): living entities within 16 blocks, and those visible.
package net.minecraft.world.entity.ai.sensing;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;

public class NearestLivingEntitySensor<T extends LivingEntity> extends Sensor<T> {
    protected void m_5578_(ServerLevel level, T entity) {
        List<LivingEntity> list = new ArrayList<>();
        for (LivingEntity e : level.m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(16.0))) {
            if (e != entity && e.m_6084_()) list.add(e);
        }
        list.sort(Comparator.comparingDouble(entity::m_20280_));
        remember(entity, MemoryModuleType.f_148204_, list);
        // Sight is tested once per scan for every entity; Minecraft's NearestVisibleLivingEntities
        // tests each one lazily when first asked.
        List<LivingEntity> visible = new ArrayList<>();
        for (LivingEntity e : list) {
            if (m_26803_(entity, e)) visible.add(e);
        }
        remember(entity, MemoryModuleType.f_148205_, new NearestVisibleLivingEntities(visible));
    }
}
