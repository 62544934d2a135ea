// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package uh;

import java.util.concurrent.CancellationException;

/** Thrown to stop a collection early; b is the collector that asked for the stop. */
public final class a_2 extends CancellationException {
    public final transient Object b;

    public a_2(Object owner) {
        super("Collection stopped by its owner");
        this.b = owner;
    }
}
