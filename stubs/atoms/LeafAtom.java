// Stand-in for ExoPlayer's MP4 parser internals (not served under this name): only what the app calls.
package atoms;

import mediautil.ParsableBytes;

/** An MP4 box without children: its type and its bytes (header included). */
public final class LeafAtom {
    public final int type;
    public final ParsableBytes data;

    public LeafAtom(int type, ParsableBytes data) {
        this.type = type;
        this.data = data;
    }
}
