// Stand-in for Google DataTransport internals (not served under this name): only what the app calls.
package eventstore;

/** Limits of the event store. */
public final class EventStoreConfig {
    public final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
