// Stand-in for a library internal type (obfuscated name, not served): only what the app calls.
package w6;

import java.util.Map;

/** A built result: the headers e and the builder g it was made with. */
public class h1_2 {
    public Map<String, String> e;
    public g1 g;
}
