// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

import source.PeriodId;

/** What the player is playing and where. */
public class PlaybackState {
    public MediaTimeline timeline = new MediaTimeline();
    public PeriodId periodId;
    public long requestedPositionUs;
    public long startPositionUs;
}
