// Stand-in for an ad SDK internal type (obfuscated name, not served): only what the app calls.
package qd;

/** A request whose key is a. */
public class b_2 {
    public final String a;

    public b_2(String key) {
        this.a = key;
    }
}
