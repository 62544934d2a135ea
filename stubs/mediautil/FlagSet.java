// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediautil;

import android.util.SparseBooleanArray;

/** A set of event flags. */
public final class FlagSet {
    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /** The flag at a position of the set (0 .. size - 1). */
    public int flagAt(int index) {
        return flags.keyAt(index);
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
