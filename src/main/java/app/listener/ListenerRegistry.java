package app.listener;

/**
 * Keeps the listeners that are told about changes.
 */
public interface ListenerRegistry {
    void addListener(Listener listener);

    void removeListener(Listener listener);
}
