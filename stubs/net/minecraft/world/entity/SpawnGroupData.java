// Stand-in for Minecraft's SpawnGroupData (not the real game): data shared by a spawned group.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
