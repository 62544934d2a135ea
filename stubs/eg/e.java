// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls (a type, no members).
package eg;

/** Resolves descriptors from compiled Kotlin classes. */
public class e {
}
