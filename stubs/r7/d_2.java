// Stand-in for a barcode library internal type (obfuscated name, not served): only what the app calls.
package r7;

import java.util.EnumMap;

/** Writes contents as a barcode of the given format. */
public interface d_2 {
    u7.b_2 j(String contents, int format, EnumMap<?, ?> hints);
}
