// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package trackselection;

import player.Format;
import source.TrackGroup;

/** A video track as a selection candidate. */
public final class VideoTrackInfo {
    /**
     * Every field is stored as passed, and format is read from trackGroup.formats. Unlike
     * ExoPlayer's VideoTrackInfo, this stub does not work out isWithinMaxConstraints from the
     * parameters itself.
     */
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final int mixedMimeTypeSupport;
    public final boolean isWithinMaxConstraints;

    public VideoTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters,
                          int formatSupport, int mixedMimeTypeSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.formats[trackIndex];
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mixedMimeTypeSupport = mixedMimeTypeSupport;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
