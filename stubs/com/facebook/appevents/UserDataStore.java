// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents;

/** Holds hashed user data for events; c loads the stored data once. */
public final class UserDataStore {
    public static volatile boolean initialized;

    private UserDataStore() {
    }

    public static void c() {
        initialized = true;
    }
}
