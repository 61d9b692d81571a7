// Stand-in for Minecraft's MoverType (not the real game): why an entity moves.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
