// Stand-in for Minecraft's NumericTag (not the real game): a tag holding a number.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number data;
    private final byte id;
    private final String suffix;

    protected NumericTag(Number data, int id, String suffix) {
        this.data = data;
        this.id = (byte) id;
        this.suffix = suffix;
    }

    /** getAsNumber */
    public Number m_8103_() {
        return data;
    }
    /** getAsInt */
    public int m_7047_() {
        // intValue truncates toward zero: -1.5 gives -1 here, while Minecraft's FloatTag and
        // DoubleTag floor it to -2.
        return m_8103_().intValue();
    }

    /** getAsShort */
    public short m_7053_() {
        return m_8103_().shortValue();
    }

    /** getAsByte */
    public byte m_7063_() {
        return m_8103_().byteValue();
    }

    /** getAsDouble */
    public double m_7061_() {
        return m_8103_().doubleValue();
    }

    /** getAsFloat */
    public float m_7057_() {
        return m_8103_().floatValue();
    }

    @Override
    public byte m_7060_() {
        return id;
    }

    @Override
    public NumericTag m_6426_() {
        return this;
    }

    @Override
    public String toString() {
        return data + suffix;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumericTag) o).m_8103_().equals(m_8103_());
    }

    @Override
    public int hashCode() {
        return m_8103_().hashCode();
    }
}
