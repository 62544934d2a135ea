// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
// Only the shared state the app's own string routines use (a lock and a loop counter); it decodes nothing.
package com.ironsource.adqualitysdk.sdk.events;

public final class BitCipherState {
    public static final Object LOCK = new Object();
    public static int index;

    private BitCipherState() {
    }
}
