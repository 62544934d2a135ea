// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

/** A unit of work the SDK runs on one of its threads. */
public abstract class Task2 implements Runnable {
    /** Called when the task's work failed; the base does nothing more. */
    public void onFailure(Throwable t) {
    }
}
