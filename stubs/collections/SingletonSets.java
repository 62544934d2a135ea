// Stand-in for a one-element set helper (kotlin's setOf(element) under another name; not served under this name):
// only what the app calls.
package collections;

import java.util.Collections;
import java.util.Set;

public final class SingletonSets {
    private SingletonSets() {
    }

    /** An unmodifiable set holding only element. */
    public static <T> Set<T> of(T element) {
        return Collections.singleton(element);
    }
}
