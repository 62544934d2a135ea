// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents.internal;

/** Tracks activity sessions; c records whether tracking is on. */
public final class ActivityLifecycleTracker {
    public static volatile boolean enabled;

    private ActivityLifecycleTracker() {
    }

    public static void c(boolean isEnabled) {
        enabled = isEnabled;
    }
}
