// Stand-in for Glide's Resource under its minified name (Glide internals, not served under this name): only what the app calls.
package i0;

/** A loaded resource; get() hands out its value. */
public interface c0_2 {
    Object get();
}
