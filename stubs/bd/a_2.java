// Stand-in for an unidentified library internal type (obfuscated name, not served): only what the app calls (a type, no members).
package bd;

/** A callback handed to a z6.s_2 holder. */
public interface a_2 {
}
