// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package media;

import mediasource.MediaTrackGroup;

/** A track group as offered for selection: whether its tracks can be switched between adaptively. */
public final class TrackGroupInfo {
    public final MediaTrackGroup trackGroup;
    public final boolean adaptiveSupported;

    public TrackGroupInfo(MediaTrackGroup trackGroup, boolean adaptiveSupported) {
        this.trackGroup = trackGroup;
        this.adaptiveSupported = adaptiveSupported;
    }
}
