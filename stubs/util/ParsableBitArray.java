// Stand-in for ExoPlayer's bit reader (renamed package, not served): only what the app calls.
package util;

public final class ParsableBitArray {
    public byte[] data;
    private final int byteLimit;
    private int bitOffset;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    /** Moves to the given byte position. */
    public void setPosition(int position) {
        bitOffset = position * 8;
    }

    public void skipBits(int numBits) {
        bitOffset += numBits;
        if (bitOffset > byteLimit * 8) {
            throw new IllegalStateException("read past the end");
        }
    }

    /** The next numBits bits (at most 32), most significant first. */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[bitOffset >> 3] >> (7 - (bitOffset & 7))) & 1;
            value = value << 1 | bit;
            skipBits(1);
        }
        return value;
    }
}
