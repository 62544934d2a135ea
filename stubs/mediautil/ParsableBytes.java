// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediautil;

/** A byte array read from a moving position; multi-byte values are big-endian. */
public final class ParsableBytes {
    public final byte[] data;
    private int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        if (position < 0 || position > data.length) {
            throw new IllegalArgumentException("Position " + position + " outside 0.." + data.length);
        }
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /** Reads four bytes as a signed int and moves past them. */
    public int readInt() {
        int value = (data[position] & 0xFF) << 24
                | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8
                | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
