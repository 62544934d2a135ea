// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package ch;

/** The attributes of a type; d has none. */
public final class o0_2 {
    public static final o0_2 d = new o0_2();

    private o0_2() {
    }
}
