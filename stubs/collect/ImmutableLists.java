// Stand-in for Guava collection internals (not served under this name): only what the app calls.
package collect;

import java.util.Collections;
import java.util.List;

/** Lists that cannot be changed. */
public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static <E> List<E> of(E element) {
        return Collections.singletonList(element);
    }
}
