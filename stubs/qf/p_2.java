// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package qf;

/** A declaration that owns members or a type. */
public interface p_2 {
}
