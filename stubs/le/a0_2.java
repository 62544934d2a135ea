// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package le;

import java.util.AbstractList;

/** An empty list; b is the one instance. */
public final class a0_2 extends AbstractList<Object> {
    public static final a0_2 b = new a0_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
