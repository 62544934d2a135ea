// Stand-in for an ExoPlayer internal type (renamed, not served so): only what the app calls.
package sessions;

/** A session holding resources until release() is called. */
public interface ReleasableSession {
    void release();
}
