// Stand-in for Google DataTransport internals (not served under this name): only what the app calls.
package runtime;

import transport.Priority;

/** Where events go: the backend and the priority they are sent with. */
public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
