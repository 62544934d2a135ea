// Stand-in for a Guava internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package w6;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** An immutable map. */
public final class q1_2 extends ForwardingMap<Object, Object> {
    /** The empty map. */
    public static final q1_2 h = new q1_2(ImmutableMap.of());

    private final ImmutableMap<Object, Object> map;

    q1_2(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    @Override
    protected Map<Object, Object> delegate() {
        return map;
    }
}
