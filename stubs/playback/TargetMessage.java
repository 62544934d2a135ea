// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

/** A message for a target, marked once it has been handled. */
public class TargetMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackFailureException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    private boolean processed;

    public TargetMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean delivered) {
        processed = true;
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }
}
