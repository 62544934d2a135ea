// Stand-in for kotlin-reflect's memoized function (not served under this name): only what the app calls.
package app.util;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Computes a value once per key (null values included) and hands the stored value back after that. */
public final class MemoizedFunction {
    private final Function1<Object, Object> compute;
    private final Map<Object, Object> values = new HashMap<>();

    public MemoizedFunction(Function1<Object, Object> compute) {
        this.compute = compute;
    }

    public synchronized Object invoke(Object key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        Object value = compute.invoke(key);
        values.put(key, value);
        return value;
    }
}
