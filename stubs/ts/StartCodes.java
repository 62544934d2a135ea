// Stand-in for ExoPlayer's PS start-code helper (renamed package, not served): only what the app calls.
package ts;

public final class StartCodes {
    private StartCodes() {
    }

    /** The big-endian int of the four bytes at position, without moving anything. */
    public static int peekInt(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
