// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package trackselection;

/** Limits for track selection (Integer.MAX_VALUE: no limit). */
public final class SelectionParameters {
    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final boolean viewportOrientationMayChange;

    public SelectionParameters(int maxVideoWidth, int maxVideoHeight, boolean viewportOrientationMayChange) {
        this.maxVideoWidth = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
    }
}
