// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

import java.util.concurrent.Executor;

/** A source that notifies its observers on their executors. */
public class g4_2 {
    /** An observer of a g4_2. */
    public interface b_2 {
        void a(g4_2 source);
    }

    public static void a(g4_2 source, Executor executor, b_2 observer) {
        executor.execute(() -> observer.a(source));
    }
}
