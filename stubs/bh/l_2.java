// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package bh;

/** A storage manager that takes no locks. */
public final class l_2 implements b_2 {
    public static final l_2 e = new l_2();

    private l_2() {
    }
}
