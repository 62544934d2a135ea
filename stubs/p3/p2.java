// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package p3;

/** A timeline of periods. */
public abstract class p2 {
    /** Whether the timeline has no periods. */
    public abstract boolean p();

    /** The uid of the period at index. */
    public abstract Object l(int periodIndex);

    /** Fills period with the period at index and returns it. */
    public abstract n2_2 f(int periodIndex, n2_2 period, boolean setIds);

    /** The index of the period with the given uid, or -1. */
    public abstract int b(Object uid);
}
