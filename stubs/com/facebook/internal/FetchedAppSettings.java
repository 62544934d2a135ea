// Stand-in for Facebook SDK internals (synthetic members not in the served API): only what the app calls.
package com.facebook.internal;

/** The app's settings fetched from the server. */
public final class FetchedAppSettings {
    public final boolean codelessEventsEnabled;

    public FetchedAppSettings(boolean codelessEventsEnabled) {
        this.codelessEventsEnabled = codelessEventsEnabled;
    }
}
