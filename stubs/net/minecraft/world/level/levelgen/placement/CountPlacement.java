// Stand-in for Minecraft's CountPlacement (not the real game): repeats the feature a fixed number of times per chunk.
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement extends PlacementModifier {
    private final int count;

    private CountPlacement(int count) {
        this.count = count;
    }

    /** of(count) */
    public static CountPlacement m_191628_(int count) {
        return new CountPlacement(count);
    }

    /** How many times per chunk. */
    public int count() {
        return count;
    }

    @Override
    public String toString() {
        return "count " + count;
    }
}
