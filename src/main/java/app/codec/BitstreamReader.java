package app.codec;

/**
 * Reads bytes in order from an array; CodecLogger.parseCodecString reads a codec configuration
 * record through it.
 */
public final class BitstreamReader {
    private final byte[] data;
    private int position;

    public BitstreamReader(byte[] data) {
        this.data = data;
    }

    /** Moves past the next count bytes; past the end throws IndexOutOfBoundsException. */
    public void skipBytes(int count) {
        if (count < 0 || position + count > data.length) {
            throw new IndexOutOfBoundsException("skip " + count + " at " + position + " of " + data.length);
        }
        position += count;
    }

    /** The next byte as 0..255. */
    public int readUnsignedByte() {
        if (position >= data.length) {
            throw new IndexOutOfBoundsException("read at " + position + " of " + data.length);
        }
        return data[position++] & 0xFF;
    }
}
