// Stand-in for Minecraft's MobSpawnType (not the real game): why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, SPAWNER, STRUCTURE, MOB_SUMMONED, EVENT, BUCKET, SPAWN_EGG, COMMAND, PATROL
}
