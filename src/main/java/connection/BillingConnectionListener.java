/*
 * Starts the subscription screen's billing queries once its client reports that setup has
 * finished. It builds a product list from the activity's subscriptionIds, asks for their details,
 * and then asks for owned purchases, each query with its own callback. A failed setup or a dropped
 * connection is only logged.
 */
package connection;

import android.util.Log;

import app.logging.BillingResult;
import app.logging.CodecLogger;
import app.logging.q_2;
import app.logging.r_2;
import app.media2.ProductDetailsQueryKt;
import app.ui.CallbackHandler;
import billing.BillingCallback;
import billing.ProductsCallback;

import java.util.ArrayList;
import java.util.HashMap;

import com.android.billingclient.api.BillingClientStateListener;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;

/**
 * Connection callback of the subscription screen's billing client. Kind 27: once connected, the plans'
 * details are queried (CallbackHandler's subscription-screen branch shows their prices and discounts)
 * and owned "subs" purchases are queried so that verified, unacknowledged ones get acknowledged.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final Object target;
    public final int kind;

    public BillingConnectionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        // The cast runs before the result is checked, so target must be an
        // UpdatedSubscriptionActivity even when setup failed; kind is not read here.
        UpdatedSubscriptionActivity activity = (UpdatedSubscriptionActivity) target;
        // 0 is the billing library's OK code, and any other code stops before either query is
        // sent.
        if (billingResult.responseCode != 0) {
            Log.e("Error ", billingResult.debugMessage);
            return;
        }
        // There is one entry per subscription id, each typed "subs", so three ids give three
        // products in a single details query.
        ArrayList<Object> products = new ArrayList<>();
        for (String productId : activity.subscriptionIds) {
            r_2 productBuilder = new r_2();
            productBuilder.a = productId;
            productBuilder.b = "subs";
            products.add(productBuilder.a());
        }
        q_2 paramsBuilder = new q_2();
        paramsBuilder.a(products);
        ProductDetailsQueryKt.k(activity.billingClient, new q_2(paramsBuilder), new CallbackHandler(8, activity,
                new ProductsCallback(new BillingCallback(activity)), activity.subscriptionIds, new HashMap<>()));
        CodecLogger queryParams = new CodecLogger(2);
        queryParams.text = "subs";
        // This purchases query is sent right after the details query, without waiting for its
        // answer.
        activity.billingClient.queryPurchasesAsync(queryParams.build(),
                new com.google.firebase.remoteconfig.internal.d_2(activity, 22));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // This only logs; nothing here starts a reconnection.
        Log.e("Error ", "Billing service disconnected");
    }
}
