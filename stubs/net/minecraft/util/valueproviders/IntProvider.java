// Stand-in for Minecraft's IntProvider (not the real game): draws an int from a range.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    /** sample */
    public abstract int m_214085_(RandomSource random);
}
