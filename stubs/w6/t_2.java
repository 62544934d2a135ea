// Stand-in for a library internal type (obfuscated name, not served): only what the app calls.
package w6;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects header entries; d gives a read-only view of the ones gathered. */
public class t_2 {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public t_2 put(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Map<String, String> d() {
        return Collections.unmodifiableMap(headers);
    }
}
