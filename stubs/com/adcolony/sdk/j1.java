// Stand-in for AdColony's JSON object wrapper (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

import org.json.JSONObject;

public class j1 {
    public final JSONObject a = new JSONObject();

    /** The string under key, or "" when there is none. */
    public String s(String key) {
        return a.optString(key);
    }
}
