// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package listeners;

import java.util.HashSet;
import java.util.Set;

/** One listener of a listener set, with the event flags it has been sent since it was last flushed. */
public final class ListenerHolder<T> {
    public final T listener;
    public final Set<Integer> flags = new HashSet<>();
    public boolean notified;
    public boolean released;

    public ListenerHolder(T listener) {
        this.listener = listener;
    }
}
