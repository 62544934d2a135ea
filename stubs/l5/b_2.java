// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package l5;

/** Maps ISO/IEC 23091-2 colour codes to the player's colour constants; -1 where there is none. */
public final class b_2 {
    private b_2() {
    }

    /** Colour primaries to colour space: 1 BT.709, 2 BT.601, 6 BT.2020. */
    public static int b(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
                return 6;
            default:
                return -1;
        }
    }

    /** Transfer characteristics to colour transfer: 3 SDR, 6 ST 2084 (PQ), 7 HLG. */
    public static int c(int isoTransferCharacteristics) {
        switch (isoTransferCharacteristics) {
            case 1:
            case 6:
            case 7:
                return 3;
            case 16:
                return 6;
            case 18:
                return 7;
            default:
                return -1;
        }
    }
}
