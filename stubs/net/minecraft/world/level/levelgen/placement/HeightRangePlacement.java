// Stand-in for Minecraft's HeightRangePlacement (not the real game): picks a height evenly between two anchors.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    private final VerticalAnchor minInclusive;
    private final VerticalAnchor maxInclusive;

    private HeightRangePlacement(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    /** uniform */
    public static HeightRangePlacement m_191692_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new HeightRangePlacement(minInclusive, maxInclusive);
    }

    /** The lowest anchor. */
    public VerticalAnchor minInclusive() {
        return minInclusive;
    }

    /** The highest anchor. */
    public VerticalAnchor maxInclusive() {
        return maxInclusive;
    }

    @Override
    public String toString() {
        return "height " + minInclusive + " to " + maxInclusive;
    }
}
