// Stand-in for an AppLovin SDK internal type (not served): only what the app calls.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The array stored under key, or fallback when there is none. */
    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray fallback) {
        JSONArray value = json == null ? null : json.optJSONArray(key);
        return value != null ? value : fallback;
    }
}
