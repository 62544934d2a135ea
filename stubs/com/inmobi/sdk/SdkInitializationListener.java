// Stand-in for the InMobi SDK (not served): only what the app calls.
package com.inmobi.sdk;

/** Told once when SDK start-up ends; error is null on success. */
public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
