// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

import video.FrameSize;

/** Tells listeners the video size changed. */
public final class SizeChangeEvent {
    public final FrameSize videoSize;

    public SizeChangeEvent(FrameSize videoSize) {
        this.videoSize = videoSize;
    }
}
