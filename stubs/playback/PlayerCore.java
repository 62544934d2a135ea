// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsDispatcher;
import video.FrameSize;

/** The player's state on the application thread. */
public class PlayerCore {
    /** The player's listeners, each told every event with its event flag. */
    public static final class Listeners {
        public interface Listener {
            void onEvent(int eventFlag, Object event);
        }

        public final List<Listener> list = new ArrayList<>();

        public void send(int eventFlag, Object event) {
            for (Listener listener : list) {
                listener.onEvent(eventFlag, event);
            }
        }
    }

    public final Listeners listeners = new Listeners();
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
    /** Collects the player's session events for its listeners. */
    public final events.EventCollector eventCollector = new events.EventCollector();
    public final List sourceHolders = new ArrayList();
    public final TimelinePeriod period = new TimelinePeriod();
    public PlaybackState playbackInfo = new PlaybackState();
    public FrameSize videoSize;
    public TrackFormat videoFormat;
    public Surface outputSurface;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;

    public void setOutputSurface(Surface surface) {
        outputSurface = surface;
    }

    /** Publishes the new playback state; listeners learn of a position discontinuity with its reason. */
    public void updatePlaybackInfo(PlaybackState playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityWindowStartPositionUs,
            int ignoredMediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        this.playbackInfo = playbackInfo;
        if (positionDiscontinuity) {
            listeners.send(11, positionDiscontinuityReason);
        }
    }
}
