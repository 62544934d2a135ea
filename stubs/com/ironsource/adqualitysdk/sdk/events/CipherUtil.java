// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
// A type only: expandKey leaves the keys as they are and transform hands its input back; it decodes nothing.
package com.ironsource.adqualitysdk.sdk.events;

public final class CipherUtil {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    private CipherUtil() {
    }

    public static void expandKey(int[] keys) {
    }

    public static int transform(int value) {
        return value;
    }
}
