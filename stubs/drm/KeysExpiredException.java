// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package drm;

/** The content's keys have expired. */
public final class KeysExpiredException extends Exception {
}
