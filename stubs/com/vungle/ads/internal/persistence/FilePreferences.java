// Stand-in for Vungle SDK internals (not served): only what the app calls.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Preferences kept as a map; takes a batch of values at once. */
public class FilePreferences {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public static void a(FilePreferences preferences, HashMap values) {
        synchronized (preferences.values) {
            preferences.values.putAll(values);
        }
    }
}
