// Stand-in for Minecraft's ByteTag (not the real game).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte data) {
        super(data, 1, "b");
    }

    /** valueOf */
    public static ByteTag m_128266_(byte data) {
        return new ByteTag(data);
    }

    /** valueOf(boolean) */
    public static ByteTag m_128273_(boolean b) {
        return new ByteTag((byte) (b ? 1 : 0));
    }
}
