// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package trackselection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mediasource.MediaTrackGroup;

/** A choice of tracks in one group, overriding the automatic selection. */
public final class TrackOverride {
    public final MediaTrackGroup trackGroup;
    public final List<Integer> trackIndices;

    public TrackOverride(MediaTrackGroup trackGroup, List<Integer> trackIndices) {
        this.trackGroup = trackGroup;
        this.trackIndices = Collections.unmodifiableList(new ArrayList<>(trackIndices));
    }
}
