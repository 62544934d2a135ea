// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

import source.TrackGroup;

/** A track group with the selection state of each of its tracks. */
public final class TrackGroupInfo {
    public final int length;
    public final TrackGroup trackGroup;
    public final boolean[] selected;

    public TrackGroupInfo(TrackGroup trackGroup, boolean[] selected) {
        this.trackGroup = trackGroup;
        this.length = trackGroup.length;
        this.selected = selected.clone();
    }
}
