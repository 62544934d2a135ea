// Stand-in for Guava collection internals (not served under this name): only what the app calls.
package collect;

/** Argument checks of the collections. */
public final class CollectPreconditions {
    private CollectPreconditions() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
