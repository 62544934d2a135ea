// Stand-in for the InMobi SDK (not served): only what the app calls.
package com.inmobi.sdk;

public final class InMobiSdk {
    private InMobiSdk() {}

    /** A scheduled start-up step; the stand-in has nothing to do in it. */
    public static void b() {
    }

    /** Reports the end of start-up to the listener: a null message means success. */
    public static void c(SdkInitializationListener listener, String errorMessage) {
        if (listener != null) {
            listener.onInitializationComplete(errorMessage == null ? null : new Error(errorMessage));
        }
    }
}
