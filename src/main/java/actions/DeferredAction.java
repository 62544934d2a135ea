package actions;

/** An action run later, on the main thread, with the value it was waiting for (null when there is none). */
public interface DeferredAction {
    void deliver(Object value);
}
