// Stand-in for a library internal helper class (obfuscated name, not served): only what the app calls.
package l7;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class b_2 {
    private b_2() {
    }

    /** Fails with IllegalArgumentException when the condition is false. */
    public static void f(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Runs a suspending block on receiver in the caller's thread, with completion as its continuation. Returns the
     * block's result, or the suspended marker when the block suspended (completion is resumed later).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object H(Continuation completion, Object receiver, Function2 block) {
        return block.invoke(receiver, completion);
    }
}
