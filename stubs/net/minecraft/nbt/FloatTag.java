// Stand-in for Minecraft's FloatTag (not the real game).
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private FloatTag(float data) {
        super(data, 5, "f");
    }

    /** valueOf */
    public static FloatTag m_128566_(float data) {
        return new FloatTag(data);
    }
}
