// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
// Only the shared state the app's own string routines use (a lock and loop counters); it decodes nothing.
package com.ironsource.adqualitysdk.sdk.events;

public final class StringCipher {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int shift;

    private StringCipher() {
    }
}
