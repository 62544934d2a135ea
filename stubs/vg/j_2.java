// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package vg;

import kotlin.jvm.functions.Function0;

/** A scope computed on first use by compute, then kept. */
public final class j_2 {
    public final bh.b_2 storageManager;
    private final Function0<?> compute;
    private Object scope;
    private boolean computed;

    public j_2(bh.b_2 storageManager, Function0<?> compute) {
        this.storageManager = storageManager;
        this.compute = compute;
    }

    public synchronized Object get() {
        if (!computed) {
            scope = compute.invoke();
            computed = true;
        }
        return scope;
    }
}
