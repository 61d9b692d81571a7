// Stand-in for Minecraft's Mth (not the real game): small math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    /** atan2 */
    public static double m_14136_(double y, double x) {
        // Exact Math.atan2 here; the game's version is a faster approximation.
        return Math.atan2(y, x);
    }
}
