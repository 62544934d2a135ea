// Stand-in for Google Play Billing (not served): only what the app calls, under the (minified) names it calls.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** The details as JSON. */
    public final String a;
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.a = originalJson;
        this.b = new JSONObject(originalJson);
    }

    /** Product id. */
    public String a() {
        return b.optString("productId");
    }

    /** Product type ("inapp", "subs", …). */
    public String b() {
        return b.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
