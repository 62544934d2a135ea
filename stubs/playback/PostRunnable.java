// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

/** Delivers a message on the thread it was posted to. */
public final class PostRunnable {
}
