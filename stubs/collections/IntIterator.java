// Stand-in for an int iterator base class (kotlin.collections.IntIterator under another name; not served under this
// name): only what the app calls.
package collections;

import java.util.Iterator;

public abstract class IntIterator implements Iterator<Integer> {
    public IntIterator(int marker) {
    }

    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
