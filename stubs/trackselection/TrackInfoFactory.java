// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package trackselection;

import collect.ImmutableCollection;
import source.TrackGroup;

/** Makes the selection candidates of a track group. */
public interface TrackInfoFactory {
    ImmutableCollection createCandidates(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
}
