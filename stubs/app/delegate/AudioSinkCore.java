// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package app.delegate;

import java.util.concurrent.ExecutorService;

/** The audio sink's shared state for releasing audio tracks off the playback thread. */
public final class AudioSinkCore {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioSinkCore() {}
}
