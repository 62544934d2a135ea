// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package drm;

import java.io.IOException;

/** A DRM session failed; the cause is the platform's or the license server's error. */
public final class DrmSessionException extends IOException {
    public DrmSessionException(Throwable cause) {
        super(cause);
    }
}
