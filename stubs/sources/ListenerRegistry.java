// Stand-in for an ExoPlayer internal type (renamed, not served so): only what the app calls.
package sources;

/** Where a task's listener is registered; unregister stops its events. */
public interface ListenerRegistry {
    void unregister(Object listener);
}
