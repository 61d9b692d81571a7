// Stand-in for Minecraft's Pose (not the real game).
package net.minecraft.world.entity;

public enum Pose {
    STANDING,
    CROUCHING,
    DYING
}
