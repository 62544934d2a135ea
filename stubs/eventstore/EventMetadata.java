// Stand-in for Google DataTransport internals (not served under this name): only what the app calls.
package eventstore;

import java.util.Objects;

/** One name/value pair attached to a stored event. */
public final class EventMetadata {
    public final String key;
    public final String value;

    public EventMetadata(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventMetadata)) {
            return false;
        }
        EventMetadata other = (EventMetadata) o;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
