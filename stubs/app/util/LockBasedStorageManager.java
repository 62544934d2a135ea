// Stand-in for kotlin-reflect's lock-based storage manager (not served under this name): only what the app calls.
package app.util;

import app.signature2.MemoizedResult;

public abstract class LockBasedStorageManager {
    public final String name;
    public final SimpleLock lock;

    public LockBasedStorageManager(String name, SimpleLock lock) {
        this.name = name;
        this.lock = lock;
    }

    /** A function that computes each key's value once through compute and then remembers it. */
    public MemoizedFunction createMemoizedFunction(kotlin.jvm.functions.Function1<Object, Object> compute) {
        return new MemoizedFunction(compute);
    }

    public abstract MemoizedResult computeWithKey(Object key, String description);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + " (" + name + ")";
    }
}
