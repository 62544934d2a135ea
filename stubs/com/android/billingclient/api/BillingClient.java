// Stand-in for Google Play Billing (not served): only what the app calls, under the names it calls
// (the public ones and the minified Builder a()/b()/c and client h()/i()/j()/f()).
// Builder.a() builds the app's client type, app.logging.BillingHelper (a BillingClient), and results are app.logging.BillingResult.
// There is no store: the client connects, returns the details of the products listed in the app's optional
// asset billing/products.json (a JSON array of SkuDetails objects) for the ids asked for, and answers every
// purchase query with an empty list and every billing flow as cancelled (unpaid). Only a test's own call to
// setOwnedPurchasesForTest changes what purchase queries return.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.logging.BillingHelper;
import app.logging.PurchasesListener;

import org.json.JSONArray;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final String TAG = "BillingClient";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Purchase> testPurchases = Collections.synchronizedList(new ArrayList<>());

    private final Context context;
    private final PurchasesListener purchasesUpdatedListener;
    private final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private volatile boolean ready;

    protected BillingClient(Context context, PurchasesListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    /** The listener the builder set, told the outcome of billing flows. */
    public PurchasesListener getPurchasesUpdatedListener() {
        return purchasesUpdatedListener;
    }

    /** Test hook: the purchases that later purchase queries return (replaces any earlier ones). */
    public static void setOwnedPurchasesForTest(List<Purchase> purchases) {
        testPurchases.clear();
        if (purchases != null) {
            testPurchases.addAll(purchases);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        loadProducts();
        ready = true;
        // No Play service is bound, so the client is ready at once and setup always reports OK.
        // Play Billing connects asynchronously and can fail.
        MAIN.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    /** startConnection. */
    public void h(BillingClientStateListener listener) {
        startConnection(listener);
    }

    public boolean isReady() {
        return ready;
    }

    /** isReady. */
    public boolean j() {
        return isReady();
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        // Any feature counts as supported while ready, where the library answers
        // FEATURE_NOT_SUPPORTED for features the device lacks.
        return ready ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    /** isFeatureSupported. */
    public BillingResult i(String feature) {
        return isFeatureSupported(feature);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases) {
                String type = purchaseType(purchase);
                if (type == null || type.equals(productType)) {
                    owned.add(purchase);
                }
            }
        }
        BillingResult result = ready ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
        List<Purchase> answer = ready ? owned : new ArrayList<>();
        MAIN.post(() -> listener.onPurchasesResponse(result, answer));
    }

    /** queryPurchasesAsync. */
    public void f(String productType, PurchasesResponseListener listener) {
        queryPurchasesAsync(productType, listener);
    }

    public void querySkuDetailsAsync(String productType, List<String> productIds, SkuDetailsResponseListener listener) {
        ArrayList<SkuDetails> found = new ArrayList<>();
        if (ready) {
            for (String id : productIds) {
                SkuDetails details = products.get(id);
                // Details come only from the asset. Ids it lacks are dropped without error, and a
                // null type matches every product.
                if (details != null && (productType == null || productType.equals(details.b()))) {
                    found.add(details);
                }
            }
        }
        BillingResult result = ready ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
        MAIN.post(() -> listener.onSkuDetailsResponse(result, found));
    }

    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener) {
        boolean owned = false;
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases) {
                owned |= purchaseToken != null && purchaseToken.equals(purchase.c());
            }
        }
        // Unlike Play Billing, this answers without checking isReady. A successful acknowledgement
        // leaves the purchase's acknowledged flag unchanged for later queries.
        BillingResult result = purchaseToken == null || purchaseToken.isEmpty()
                ? result(BillingResponseCode.DEVELOPER_ERROR, "Purchase token must be set")
                : owned ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        MAIN.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** Consumes an owned purchase so it can be bought again. */
    public void consumeAsync(String purchaseToken, AcknowledgePurchaseResponseListener listener) {
        boolean owned = false;
        synchronized (testPurchases) {
            for (java.util.Iterator<Purchase> it = testPurchases.iterator(); it.hasNext(); ) {
                if (purchaseToken != null && purchaseToken.equals(it.next().c())) {
                    it.remove();
                    owned = true;
                }
            }
        }
        // Consuming works even while disconnected, where the library answers SERVICE_DISCONNECTED.
        // It removes every test purchase carrying that token.
        BillingResult result = owned ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        MAIN.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** No store to pay in: the flow ends at once as cancelled by the user, with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
        }
        if (purchasesUpdatedListener != null) {
            MAIN.post(() -> purchasesUpdatedListener.onPurchasesResponse(
                    result(BillingResponseCode.USER_CANCELED, "No payment was made"), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    /** As launchBillingFlow with the first SKU details of the parameters. */
    public BillingResult launchBillingFlow(Activity activity, com.adcolony.sdk.x2 params) {
        return launchBillingFlow(activity, (SkuDetails) ((java.util.List<?>) params.d).get(0));
    }

    private void loadProducts() {
        synchronized (products) {
            // Products load once per client. A missing or unreadable asset leaves the map empty,
            // so each later startConnection tries to read it again.
            if (!products.isEmpty()) {
                return;
            }
            try (InputStream in = context.getAssets().open("billing/products.json")) {
                JSONArray list = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (int n = 0; n < list.length(); n++) {
                    SkuDetails details = new SkuDetails(list.getJSONObject(n).toString());
                    products.put(details.a(), details);
                }
            } catch (java.io.FileNotFoundException e) {
                Log.i(TAG, "no billing/products.json asset: no product details");
            } catch (Exception e) {
                Log.e(TAG, "could not read billing/products.json", e);
            }
        }
    }

    private static String purchaseType(Purchase purchase) {
        try {
            return new org.json.JSONObject(purchase.a).optString("type", null);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class Builder {
        private final Context context;
        private boolean pendingPurchases;
        /** Listener told the outcome of billing flows. */
        public PurchasesListener c;

        public Builder(Context context) {
            this.context = context;
        }

        /** enablePendingPurchases. */
        public Builder b() {
            pendingPurchases = true;
            return this;
        }

        /** build. */
        public BillingHelper a() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (c == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingHelper(context, c);
        }
    }
}
