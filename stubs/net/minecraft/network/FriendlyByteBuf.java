// Stand-in for Minecraft's FriendlyByteBuf (not the real game): a growable byte buffer with read and write positions.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;

    public FriendlyByteBuf() {
    }

    public FriendlyByteBuf writeFloat(float value) {
        writeIntBits(Float.floatToIntBits(value));
        return this;
    }

    public float readFloat() {
        return Float.intBitsToFloat(readIntBits());
    }

    private void writeIntBits(int v) {
        if (writerIndex + 4 > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + 4));
        data[writerIndex++] = (byte) (v >>> 24);
        data[writerIndex++] = (byte) (v >>> 16);
        data[writerIndex++] = (byte) (v >>> 8);
        data[writerIndex++] = (byte) v;
    }

    private int readIntBits() {
        if (readerIndex + 4 > writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + 4 exceeds writerIndex(" + writerIndex + ")");
        }
        int v = (data[readerIndex] & 0xFF) << 24 | (data[readerIndex + 1] & 0xFF) << 16
                | (data[readerIndex + 2] & 0xFF) << 8 | (data[readerIndex + 3] & 0xFF);
        readerIndex += 4;
        return v;
    }
}
