// Stand-in for a Guava internal type (obfuscated name: an immutable list), only the members that
// app/media2/EventDispatcher.kt calls.
package w6;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public final class l0_2 extends AbstractList<Object> {
    /** An iterator over no elements. */
    public static final h0_2 c = new h0_2(java.util.Collections.emptyList(), 0);

    private final Object[] items;

    private l0_2(Object[] items) {
        this.items = items;
    }

    /** A fixed copy of the given elements. */
    public static l0_2 n(Collection<?> elements) {
        return new l0_2(new ArrayList<Object>(elements).toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
