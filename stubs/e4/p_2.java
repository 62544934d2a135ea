// Stand-in for a Guava internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package e4;

import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds an immutable map, keeping the order entries are put in. */
public final class p_2 {
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    private boolean duplicate;

    /** Puts an entry; a later one for the same key replaces the earlier. */
    public p_2 j(Object key, Object value) {
        if (entries.put(key, value) != null) {
            duplicate = true;
        }
        return this;
    }

    /** The map built so far; throws IllegalArgumentException on a repeated key when throwIfDuplicateKeys. */
    public w6.q1_2 a(boolean throwIfDuplicateKeys) {
        if (throwIfDuplicateKeys && duplicate) {
            throw new IllegalArgumentException("Multiple entries with same key");
        }
        return w6.o0_2.b(ImmutableMap.copyOf((Map<Object, Object>) entries));
    }
}
