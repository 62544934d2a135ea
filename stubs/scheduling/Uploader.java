// Stand-in for Google DataTransport internals (not served under this name): only what the app calls.
package scheduling;

import eventstore.EventStore;

/** Sends stored events to their backends; counts what had to be dropped. */
public final class Uploader {
    public final EventStore eventStore;
    public final EventStore metricsCounter;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
        this.metricsCounter = eventStore;
    }
}
