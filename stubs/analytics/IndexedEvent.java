// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package analytics;

/** An analytics event known only by its index. */
public final class IndexedEvent {
    public final int index;

    public IndexedEvent(int index) {
        this.index = index;
    }
}
