// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package nf;

/** A type parameter; d_5 is the declaration that declares it. */
public interface u0_2 extends i_2 {
    Object d_5();
}
