// Stand-in for ExoPlayer's subtitle cue (renamed package, not served): only what the app calls.
package text;

public final class Cue {
    /** A cue with nothing to show. */
    public static final Cue EMPTY = new Cue();
}
