// Stand-in for Minecraft's PlayerSensor (not the real game): the nearest visible player and nearest attackable one.
package net.minecraft.world.entity.ai.sensing;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;

public class PlayerSensor extends Sensor<LivingEntity> {
    protected void m_5578_(ServerLevel level, LivingEntity entity) {
        List<Player> players = new ArrayList<>();
        for (Player p : level.m_6907_()) {
            if (p.m_6084_() && !p.m_5833_() && entity.m_20280_(p) < 256.0) players.add(p);
        }
        players.sort(Comparator.comparingDouble(entity::m_20280_));
        Player visible = null;
        Player attackable = null;
        for (Player p : players) {
            if (visible == null && m_26803_(entity, p)) visible = p;
            if (attackable == null && m_148312_(entity, p)) attackable = p;
        }
        // Minecraft also stores the sorted player list as a nearest-players memory; this stub
        // keeps only these two picks.
        remember(entity, MemoryModuleType.f_26368_, visible);
        remember(entity, MemoryModuleType.f_148206_, attackable);
    }
}
