// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package drm;

import java.io.IOException;

/** The request to the license or provisioning server failed. */
public final class MediaDrmCallbackException extends IOException {
    public MediaDrmCallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}
