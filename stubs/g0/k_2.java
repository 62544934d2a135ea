// Stand-in for Glide's Options under its minified name (Glide internals, not served under this name): only what the app calls (a type, no members).
package g0;

/** The options of one load. */
public class k_2 {
}
