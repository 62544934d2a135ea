// Stand-in for an ad SDK internal type (obfuscated name, not served): only what the app calls.
package sd;

import java.util.concurrent.ConcurrentHashMap;

/** Keeps the loaded entries by key in b. */
public class a_2 {
    public final ConcurrentHashMap<Object, Object> b = new ConcurrentHashMap<>();
}
