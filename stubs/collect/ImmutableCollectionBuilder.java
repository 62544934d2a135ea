// Stand-in for Guava collection internals (not served under this name): only what the app calls.
package collect;

/** Growth of a builder's array. */
public final class ImmutableCollectionBuilder {
    private ImmutableCollectionBuilder() {
    }

    /** A capacity of at least minCapacity: half again the old one, or more. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
