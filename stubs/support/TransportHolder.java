// Stand-in for Play Billing's logging transport holder (renamed package, not served): only what the app calls.
package support;

import runtime.Transport;

public final class TransportHolder {
    public final int kind;
    public Transport transport;
    /** Set when the transport could not be built: events are then dropped. */
    public boolean failed;

    public TransportHolder(int kind, byte marker) {
        this.kind = kind;
    }

    public void log(Object event) {
        if (failed || transport == null) {
            return;
        }
        transport.send(event);
    }
}
