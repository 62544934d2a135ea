// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

import java.util.List;

/** The track groups offered to the player and which of their tracks are selected. */
public final class Tracks {
    public final List<TrackGroupInfo> groups;

    public Tracks(List<TrackGroupInfo> groups) {
        this.groups = groups;
    }

    /** Whether any track of the type (1 audio, 2 video, 3 text) is selected. */
    public boolean isTypeSelected(int trackType) {
        for (TrackGroupInfo group : groups) {
            if (group.trackGroup.type == trackType) {
                for (boolean selected : group.selected) {
                    if (selected) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
