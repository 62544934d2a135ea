// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package video;

/** A video's size in pixels. */
public final class FrameSize {
    public final int width;
    public final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
