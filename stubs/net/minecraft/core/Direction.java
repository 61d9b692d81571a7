// Stand-in for Minecraft's Direction (not the real game): the six block faces.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, -1),
    UP(0, 1, 0, -1),
    NORTH(0, 0, -1, 2),
    SOUTH(0, 0, 1, 0),
    WEST(-1, 0, 0, 1),
    EAST(1, 0, 0, 3);

    private final int dx;
    private final int dy;
    private final int dz;
    private final int data2d;

    Direction(int dx, int dy, int dz, int data2d) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.data2d = data2d;
    }

    /** getStepX */
    public int m_122429_() {
        return dx;
    }

    /** getStepY */
    public int m_122430_() {
        return dy;
    }

    /** getStepZ */
    public int m_122431_() {
        return dz;
    }

    /** getOpposite */
    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /** getClockWise (seen from above); vertical faces stay. */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            // Minecraft throws IllegalStateException for UP and DOWN; this stub returns them
            // unchanged.
            default -> this;
        };
    }

    /** getCounterClockWise */
    public Direction m_122428_() {
        return m_122427_().m_122424_();
    }

    /** toYRot: south 0, west 90, north 180, east 270. */
    public float m_122435_() {
        return (data2d & 3) * 90;
    }

    /** fromYRot: the horizontal direction an entity with that yaw faces. */
    public static Direction m_122364_(double yRot) {
        int i = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        return switch (i) {
            case 0 -> SOUTH;
            case 1 -> WEST;
            case 2 -> NORTH;
            default -> EAST;
        };
    }
}
