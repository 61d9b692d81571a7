// Stand-in for Minecraft's ShortTag (not the real game).
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private ShortTag(short data) {
        super(data, 2, "s");
    }

    /** valueOf */
    public static ShortTag m_129258_(short data) {
        return new ShortTag(data);
    }
}
