// Stand-in for an AdColony JSON helper that the minifier placed under Glide's package (ad SDK internals, not a
// Glide member, not served): only what the app calls.
package com.bumptech.glide;

import com.adcolony.sdk.j1;

import org.json.JSONException;

public final class c_2 {
    private c_2() {
    }

    /** Puts value under key; false when it cannot be stored. */
    public static boolean i(j1 json, String key, String value) {
        try {
            json.a.put(key, value);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }
}
