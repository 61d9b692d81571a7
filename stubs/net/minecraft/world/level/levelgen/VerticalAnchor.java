// Stand-in for Minecraft's VerticalAnchor (not the real game): a height counted from the world bottom (-64).
package net.minecraft.world.level.levelgen;

public class VerticalAnchor {
    private static final int WORLD_BOTTOM = -64;
    private final int offset;
    private final boolean aboveBottom;

    private VerticalAnchor(int offset, boolean aboveBottom) {
        this.offset = offset;
        this.aboveBottom = aboveBottom;
    }

    /** aboveBottom */
    public static VerticalAnchor m_158930_(int offset) {
        return new VerticalAnchor(offset, true);
    }

    /** resolveY: the height this anchor stands for in the flat world. */
    public int y() {
        return aboveBottom ? WORLD_BOTTOM + offset : offset;
    }

    @Override
    public String toString() {
        return aboveBottom ? offset + " above bottom" : String.valueOf(offset);
    }
}
