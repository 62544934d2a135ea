// Stand-in for a permission-request library callback (obfuscated name, not served): only what the app calls.
package tc;

/** Told once the request has finished, with whether every permission was granted. */
public interface c_2 {
    void d(boolean granted);
}
