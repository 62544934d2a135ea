// Stand-in for a barcode library internal type (obfuscated name, not served): only what the app calls.
package f1;

public final class a_2 {
    private a_2() {
    }

    /** The name of a barcode format code, for messages. */
    public static String q(int format) {
        return "format " + format;
    }
}
