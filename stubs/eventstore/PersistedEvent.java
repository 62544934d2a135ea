// Stand-in for Google DataTransport internals (not served under this name): only what the app calls.
package eventstore;

import runtime.TransportContext;

/** An event as stored: its row id, where it goes and the event. */
public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
