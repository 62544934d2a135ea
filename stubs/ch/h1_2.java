// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package ch;

/** A type; s0 gives its constructor, null for an error type. */
public abstract class h1_2 {
    public abstract s0 s0();
}
