// Stand-in for Minecraft's DifficultyInstance (not the real game): the local difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effective;

    public DifficultyInstance(Difficulty base, long dayTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        this.effective = base == Difficulty.PEACEFUL ? 0.0F : 0.75F + base.m_19028_() * 0.5F;
    }

    /** getEffectiveDifficulty */
    public float m_19056_() {
        return effective;
    }
}
