// Stand-in for a reflection type helper (renamed package, not served under this name): only what the app calls.
package cache;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/** Keeps resolved types by the type they were resolved from. */
public final class ConcurrentCache {
    private final ConcurrentHashMap<Type, Type> resolved;

    public ConcurrentCache(int initialCapacity) {
        this.resolved = new ConcurrentHashMap<>(initialCapacity);
    }

    /** The kept answer for type, else the one compute gives, which is then kept. */
    public Type resolve(Type type, Function0<? extends Type> compute) {
        Type answer = resolved.get(type);
        if (answer == null) {
            answer = compute.invoke();
            Type earlier = resolved.putIfAbsent(type, answer);
            if (earlier != null) {
                answer = earlier;
            }
        }
        return answer;
    }
}
