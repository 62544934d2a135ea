// Stand-in for Google DataTransport internals (not served under this name): only what the app calls.
package synchronization;

/** Work run while the event store is held. */
public interface CriticalSection<T> {
    T execute();
}
