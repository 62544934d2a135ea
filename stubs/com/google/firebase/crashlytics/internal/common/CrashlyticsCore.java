// Stand-in for Firebase Crashlytics internals (not served): only what the app calls.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Records non-fatal exceptions with their custom keys. */
public class CrashlyticsCore {
    public final List<Throwable> recorded = new ArrayList<>();
    public final Map<Object, Object> keys = new LinkedHashMap<>();

    public static void i(CrashlyticsCore core, Throwable error, Map<?, ?> customKeys) {
        if (error == null) {
            return;
        }
        core.recorded.add(error);
        if (customKeys != null) {
            core.keys.putAll(customKeys);
        }
    }
}
