// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package ch;

/** Replaces type parameters by type arguments. */
public class c1_2 {
}
