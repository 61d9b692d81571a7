// Stand-in for Minecraft's HumanoidArm (not the real game).
package net.minecraft.world.entity;

/**
 * No constants here; the game's enum has LEFT and RIGHT.
 */
public enum HumanoidArm {
}
