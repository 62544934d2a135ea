// Stand-in for Guava's ImmutableList under a renamed package (not served under this name): only what the app calls.
package immutable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SnapshotList {
    private SnapshotList() {
    }

    /** An unmodifiable copy: later changes to the collection do not show in it. */
    public static <E> List<E> copyOf(Collection<? extends E> elements) {
        return Collections.unmodifiableList(new ArrayList<E>(elements));
    }
}
