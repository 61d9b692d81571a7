// Stand-in for Minecraft's RandomSource (not the real game): a random source backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    protected RandomSource(Random random) {
        this.random = random;
    }

    /** create: a new source with a random seed. */
    public static RandomSource m_216327_() {
        return new RandomSource(new Random());
    }

    /** create(seed) */
    public static RandomSource m_216335_(long seed) {
        return new RandomSource(new Random(seed));
    }

    /** nextInt(bound) */
    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }

    /** nextIntBetweenInclusive(min, max) */
    public int m_216332_(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** nextLong */
    public long m_188505_() {
        return random.nextLong();
    }

    /** nextBoolean */
    public boolean m_188499_() {
        return random.nextBoolean();
    }

    /** nextFloat */
    public float m_188501_() {
        return random.nextFloat();
    }

    /** nextDouble */
    public double m_188500_() {
        return random.nextDouble();
    }

    /** nextGaussian */
    public double m_188583_() {
        return random.nextGaussian();
    }
}
