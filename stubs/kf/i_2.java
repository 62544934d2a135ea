// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package kf;

/** The built-in types (Any, Nothing, the primitives, ...) of one module. */
public class i_2 {
}
