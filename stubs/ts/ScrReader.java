// Stand-in for ExoPlayer's PS pack-header clock reader (renamed package, not served): only what the app calls.
package ts;

import util.ParsableByteArray;

public final class ScrReader {
    /** The value returned when a pack carries no usable clock reference. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private ScrReader() {
    }

    /**
     * The 33-bit system clock reference base (90 kHz) of the pack header at the buffer's position (just after the
     * pack start code), without moving the position; TIME_UNSET when fewer than 6 bytes are left or the marker
     * bits of an MPEG-2 pack header are not set.
     */
    public static long readScr(ParsableByteArray buffer) {
        if (buffer.bytesLeft() < 6) {
            return TIME_UNSET;
        }
        byte[] data = buffer.data;
        int p = buffer.getPosition();
        long b0 = data[p] & 0xFF, b1 = data[p + 1] & 0xFF, b2 = data[p + 2] & 0xFF;
        long b3 = data[p + 3] & 0xFF, b4 = data[p + 4] & 0xFF, b5 = data[p + 5] & 0xFF;
        // '01' prefix, then marker bits after bits 32..30, 29..15 and 14..0 of the base, and after the extension.
        if ((b0 & 0xC4) != 0x44 || (b2 & 0x04) != 0x04 || (b4 & 0x04) != 0x04 || (b5 & 0x01) != 0x01) {
            return TIME_UNSET;
        }
        return ((b0 & 0x38) >> 3) << 30 | (b0 & 0x03) << 28 | b1 << 20 | ((b2 & 0xF8) >> 3) << 15
                | (b2 & 0x03) << 13 | b3 << 5 | (b4 & 0xF8) >> 3;
    }
}
