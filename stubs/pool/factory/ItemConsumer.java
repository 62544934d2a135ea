// Stand-in for the pool's reset callback interface (not served under this name): only what the app calls.
package pool.factory;

public interface ItemConsumer {
    void accept(Object item);
}
