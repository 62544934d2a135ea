// Stand-in for kotlin-reflect's memoized lazy value base class (not served under this name): only what the app calls.
package app.util;

import app.signature2.MemoizedResult;
import kotlin.jvm.functions.Function0;

public abstract class MemoizedBase {
    public final LockBasedStorageManager storageManager;
    public final Function0 computable;

    public MemoizedBase(LockBasedStorageManager storageManager, Function0 computable) {
        this.storageManager = storageManager;
        this.computable = computable;
    }

    /** Reports which constructor argument (0 = storage manager, 1 = function) was null. */
    public static void reportNull(int index) {
        throw new IllegalArgumentException("Argument " + (index == 0 ? "storageManager" : "computable") + " must not be null");
    }

    public abstract MemoizedResult computeValue(boolean firstTime);
}
