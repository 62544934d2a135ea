// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package qf;

/** A class declaration; l gives its type constructor. */
public interface j_2 extends p_2 {
    ch.s0 l();
}
