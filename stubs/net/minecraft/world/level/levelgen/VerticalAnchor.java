// Stand-in for Minecraft's VerticalAnchor (not the real game): a height counted from the world bottom (-64).
package net.minecraft.world.level.levelgen;

public class VerticalAnchor {
    private static final int WORLD_BOTTOM = -64;
    private final int offset;

    private VerticalAnchor(int offset) {
        this.offset = offset;
    }

    /** aboveBottom */
    public static VerticalAnchor m_158930_(int offset) {
        return new VerticalAnchor(offset);
    }

    /** resolveY: the height this anchor stands for in the flat world. */
    public int y() {
        // The bottom is fixed at -64 here; Minecraft reads it from the generation context.
        return WORLD_BOTTOM + offset;
    }

    @Override
    public String toString() {
        return offset + " above bottom";
    }
}
