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

    /** Ends the current session when the app goes to the background. */
    public static void a() {
        sessionActive = false;
    }

    /** Starts a session when an activity resumes, if tracking is on. */
    public static void e() {
        sessionActive = enabled;
    }

    public static volatile boolean sessionActive;
}
