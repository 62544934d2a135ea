// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package p3;

/** A player whose playback state can be read. */
public abstract class f0_2 implements b2_2 {
    /** The current timeline. */
    public abstract p2 J0();

    /** The index of the current period. */
    public abstract int G0();

    /** Whether an ad is playing. */
    public abstract boolean P0();

    /** The playback position in the current period, in milliseconds. */
    public abstract long H0();

    /** The ad group of the playing ad, or -1. */
    public abstract int D0();

    /** The index of the playing ad in its group, or -1. */
    public abstract int E0();
}
