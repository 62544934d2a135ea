// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package source;

import player.Format;

/** Tracks of one type (1 audio, 2 video, 3 text) that carry the same content. */
public final class TrackGroup {
    public final int type;
    public final int length;
    public final Format[] formats;

    public TrackGroup(int type, Format... formats) {
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }
}
