// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediautil;

/** Told, after a batch of events was sent to a listener, which events the batch held. */
public interface IterationFinishedListener<T> {
    void handleTracksChanged(T listener, FlagSet flags);
}
