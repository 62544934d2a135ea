// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package ch;

/** Helpers on types. */
public final class c_2 {
    private c_2() {
    }

    /** Whether type is an error type: one that has no constructor. */
    public static boolean j(h1_2 type) {
        return type.s0() == null;
    }
}
