// Stand-in for the object-factory interface of a pooling library (not served under this name): only what the app calls.
package pool.factory;

public interface ObjectFactory {
    Object create();
}
