// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
// A type only: processData hands the characters back unchanged; it decodes nothing.
package com.ironsource.adqualitysdk.sdk.events;

public final class CipherState {
    public static final Object lock = new Object();
    public static int position;
    public static int index;

    private CipherState() {
    }

    public static char[] processData(long key, char[] data, int length) {
        return data == null ? new char[0] : data.clone();
    }
}
