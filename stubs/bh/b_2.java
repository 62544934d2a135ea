// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package bh;

/** Where lazily computed values are kept. */
public interface b_2 {
}
