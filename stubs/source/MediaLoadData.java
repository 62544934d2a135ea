// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package source;

import player.Format;

/** What a media load carried: its track type and format (null when unknown). */
public final class MediaLoadData {
    public final int trackType;
    public final Format trackFormat;

    public MediaLoadData(int trackType, Format trackFormat) {
        this.trackType = trackType;
        this.trackFormat = trackFormat;
    }
}
