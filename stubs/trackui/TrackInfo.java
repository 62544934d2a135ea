// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package trackui;

import media.TrackGroupInfo;

/** The tag of one track's row in a track selection view: its group and its index in it. */
public final class TrackInfo {
    public final TrackGroupInfo groupInfo;
    public final int trackIndex;

    public TrackInfo(TrackGroupInfo groupInfo, int trackIndex) {
        this.groupInfo = groupInfo;
        this.trackIndex = trackIndex;
    }
}
