// Stand-in for Minecraft's DifficultyInstance (not the real game): the local difficulty at a place.
package net.minecraft.world;

public class DifficultyInstance {
    private final float effective;

    public DifficultyInstance(Difficulty base, long dayTime, long chunkInhabitedTime, float moonBrightness) {
        this.effective = calculateDifficulty(base, dayTime, chunkInhabitedTime, moonBrightness);
    }

    /** As the game: rises with the world's age, the time players spent in the chunk and the moon. */
    private static float calculateDifficulty(Difficulty base, long dayTime, long chunkInhabitedTime, float moonBrightness) {
        if (base == Difficulty.PEACEFUL) {
            return 0.0F;
        }
        float f1 = clamp((dayTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        float f = 0.75F + f1;
        float f2 = clamp(chunkInhabitedTime / 3600000.0F, 0.0F, 1.0F) * (base == Difficulty.HARD ? 1.0F : 0.75F);
        f2 += clamp(moonBrightness * 0.25F, 0.0F, f1);
        if (base == Difficulty.EASY) {
            f2 *= 0.5F;
        }
        return base.m_19028_() * (f + f2);
    }

    private static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** getEffectiveDifficulty */
    public float m_19056_() {
        return effective;
    }
}
