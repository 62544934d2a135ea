// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediasource;

/** A group of tracks of one kind in a media source, known by its id. */
public final class MediaTrackGroup {
    public final String id;
    public final int length;

    public MediaTrackGroup(String id, int length) {
        this.id = id;
        this.length = length;
    }
}
