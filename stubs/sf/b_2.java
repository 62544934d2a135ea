// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls (a type, no members).
package sf;

/** Finds compiled Kotlin classes. */
public interface b_2 {
}
