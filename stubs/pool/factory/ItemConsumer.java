// Stand-in for the pool's reset callback interface (not served under this name): only what the app calls.
package pool.factory;

public interface ItemConsumer {
    /** Resets an object released to the pool; by default hands it to onItemRemoved. */
    default void accept(Object item) {
        onItemRemoved(item);
    }

    /** Told of an object released to the pool; does nothing by default. */
    default void onItemRemoved(Object item) {
    }
}
