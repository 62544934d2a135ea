// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package nf;

/** A declaration that names a type (a class, a type alias, a type parameter). */
public interface i_2 {
    /** The built-in types of the module the declaration belongs to. */
    kf.i_2 b();
}
