// Stand-in for Minecraft's CustomSpawner (not the real game): something that spawns mobs on its own schedule.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface CustomSpawner {
    /** tick: returns how many mobs it spawned. */
    int m_7995_(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies);
}
