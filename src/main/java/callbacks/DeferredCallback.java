package callbacks;

/** A callback told later, on the main thread, with the value it was waiting for (null when there is none). */
public interface DeferredCallback {
    void deliver(Object value);
}
