// Stand-in for Guava collection internals (not served under this name): only what the app calls.
package collect;

import java.util.Arrays;
import java.util.Iterator;

/** A list that cannot be changed. */
public final class ImmutableList extends ImmutableCollection {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    /** The first count elements of the array as a list (the array is not copied again). */
    public static ImmutableList asImmutableList(int count, Object[] array) {
        return new ImmutableList(count == array.length ? array : Arrays.copyOf(array, count));
    }

    public Object get(int index) {
        return elements[index];
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(elements).iterator();
    }

    @Override
    public int size() {
        return elements.length;
    }
}
