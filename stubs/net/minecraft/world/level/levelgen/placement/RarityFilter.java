// Stand-in for Minecraft's RarityFilter (not the real game): keeps the feature once in N chunks on average.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
    private final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    /** onAverageOnceEvery(chance) */
    public static RarityFilter m_191900_(int chance) {
        return new RarityFilter(chance);
    }

    /** The N of one-in-N. */
    public int chance() {
        return chance;
    }

    @Override
    public String toString() {
        return "rarity 1/" + chance;
    }
}
