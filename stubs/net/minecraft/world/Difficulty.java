// Stand-in for Minecraft's Difficulty (not the real game).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD;

    /** getId */
    public int m_19028_() {
        return ordinal();
    }
}
