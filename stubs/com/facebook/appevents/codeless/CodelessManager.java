// Stand-in for Facebook SDK internals (synthetic members not in the served API): only what the app calls.
package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

/** Codeless event indexing: a shake turns it on when the app's settings allow it. */
public final class CodelessManager {
    public static volatile boolean isAppIndexingEnabled;
    public static volatile String deviceSessionAppId;

    private CodelessManager() {
    }

    /** Called on a shake: enables indexing for the app when its settings allow codeless events. */
    public static void b(FetchedAppSettings settings, String applicationId) {
        if (settings != null && settings.codelessEventsEnabled) {
            deviceSessionAppId = applicationId;
            isAppIndexingEnabled = true;
        }
    }
}
