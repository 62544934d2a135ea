// Stand-in for Google Play Billing (not served): only what the app calls, under the (minified) names it calls.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    /** The purchase as JSON. */
    public final String a;
    /** Its signature. */
    public final String b;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.json = new JSONObject(originalJson);
    }

    /** Order id. */
    public String a() {
        return json.optString("orderId");
    }

    /** Purchase state ({@link PurchaseState}). */
    public int b() {
        return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
    }

    /** Purchase token. */
    public String c() {
        return json.optString("purchaseToken", json.optString("token", null));
    }

    /** Whether it is acknowledged. */
    public boolean d() {
        return json.optBoolean("acknowledged", false);
    }

    /** Product ids. */
    public ArrayList<String> e() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
