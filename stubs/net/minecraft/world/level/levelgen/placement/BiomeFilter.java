// Stand-in for Minecraft's BiomeFilter (not the real game): keeps positions whose biome has the feature.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    /** biome */
    public static BiomeFilter m_191561_() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "biome";
    }
}
