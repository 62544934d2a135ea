// Stand-in for an ExoPlayer internal type (renamed, not served so): only what the app calls.
package playback;

import sources.ListenerRegistry;

/** A task listening to a source through a registry; once released it does no more work. */
public class ShareTask {
    public ListenerRegistry registry;
    public Object listener;
    public Object source;
    private volatile boolean released;

    public void setReleased(boolean released) {
        this.released = released;
    }

    public boolean isReleased() {
        return released;
    }
}
