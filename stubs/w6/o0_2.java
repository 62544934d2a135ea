// Stand-in for a Guava internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package w6;

import com.google.common.collect.ImmutableMap;

public final class o0_2 {
    private o0_2() {
    }

    /** A new map builder. */
    public static e4.p_2 a() {
        return new e4.p_2();
    }

    /** Wraps a built map. */
    public static q1_2 b(ImmutableMap<Object, Object> map) {
        return map.isEmpty() ? q1_2.h : new q1_2(map);
    }
}
