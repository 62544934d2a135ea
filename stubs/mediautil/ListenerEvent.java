// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediautil;

/** One event sent to a listener. */
public interface ListenerEvent<T> {
    void invoke(T listener);
}
