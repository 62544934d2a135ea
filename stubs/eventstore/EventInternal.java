// Stand-in for Google DataTransport internals (not served under this name): only what the app calls.
package eventstore;

import java.util.HashMap;
import java.util.Map;

/** An event to send: its transport, payload and metadata. */
public final class EventInternal {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final String transportName;
        private final byte[] payload;
        private final Map<String, String> metadata;

        Builder(EventInternal event) {
            transportName = event.transportName;
            payload = event.payload;
            metadata = new HashMap<>(event.metadata);
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(transportName, payload, metadata);
        }
    }
}
