// Stand-in for the pooled object's state holder (not served under this name): only what the app calls.
package pool.factory;

public class PoolStatus {
    public volatile boolean released;
}
