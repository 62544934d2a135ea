// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package sg;

/** Helpers on declarations. */
public final class d_2 {
    private d_2() {
    }

    /** The built-in types of the module descriptor belongs to. */
    public static kf.i_2 e(nf.i_2 descriptor) {
        return descriptor.b();
    }
}
