// Stand-in for Minecraft's Mirror (not the real game): a flip across the X or Z axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * No NONE constant, unlike the game's Mirror.
 */
public enum Mirror {
    LEFT_RIGHT,
    FRONT_BACK;

    /** getRotation: the turn that flips this facing (a half turn when it lies across the mirror). */
    public Rotation m_54846_(Direction d) {
        boolean alongZ = d == Direction.NORTH || d == Direction.SOUTH;
        boolean alongX = d == Direction.EAST || d == Direction.WEST;
        return (this == LEFT_RIGHT && alongZ) || (this == FRONT_BACK && alongX) ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
