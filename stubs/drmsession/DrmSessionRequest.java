// Stand-in for an ExoPlayer internal type (renamed), only what app/ai/listeners/CallbackRunnable.kt uses.
package drmsession;

import com.google.android.exoplayer2.drm.b_2;

/** A request for a DRM session made ahead of playback; the session is set once acquired. */
public class DrmSessionRequest {
    public final b_2 sessionManager;
    public final Object mediaPeriodId;
    public boolean released;
    public b_2.Session session;

    public DrmSessionRequest(b_2 sessionManager, Object mediaPeriodId) {
        this.sessionManager = sessionManager;
        this.mediaPeriodId = mediaPeriodId;
    }
}
