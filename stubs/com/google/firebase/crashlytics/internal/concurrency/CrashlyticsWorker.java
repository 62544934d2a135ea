// Stand-in for Firebase Crashlytics internals (not served): only what the app calls.
package com.google.firebase.crashlytics.internal.concurrency;

/** A queued worker step; the stand-in has no work in it. */
public final class CrashlyticsWorker {
    public static void c() {
    }
}
