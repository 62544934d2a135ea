package app.logging;

import android.content.Context;

import billing.AcknowledgeListener;
import billing.PurchasesQueryListener;
import billing.SkuDetailsQueryListener;

import com.android.billingclient.api.BillingClient;

/**
 * The billing client the app holds (built by BillingClient.Builder.a()), with the query calls in the
 * forms the app makes them: purchases by product type (CodecLogger text), SKU details by
 * SkuDetailsParams, acknowledgement by token (CodecLogger text).
 */
public class BillingHelper extends BillingClient {

    public BillingHelper(Context context, PurchasesListener purchasesUpdatedListener) {
        super(context, purchasesUpdatedListener);
    }

    /** Connects, telling a listener that takes results under the app's own name. */
    public void startConnection(billing.BillingClientStateListener listener) {
        startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                listener.onBillingSetupFinished(billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.onBillingServiceDisconnected();
            }
        });
    }

    public void h(billing.BillingClientStateListener listener) {
        startConnection(listener);
    }

    /** Owned purchases of the product type in params.text ("subs" or "inapp"). */
    public void queryPurchasesAsync(CodecLogger params, PurchasesListener listener) {
        queryPurchasesAsync(params.text, listener::onPurchasesResponse);
    }

    public void queryPurchases(CodecLogger params, PurchasesListener listener) {
        queryPurchasesAsync(params, listener);
    }

    public void queryPurchasesAsync(CodecLogger params, PurchasesQueryListener listener) {
        queryPurchasesAsync(params.text, listener::onProductDetailsResponse);
    }

    public void queryPurchases(CodecLogger params, PurchasesQueryListener listener) {
        queryPurchasesAsync(params, listener);
    }

    public void queryPurchasesAsync(CodecLogger params, ProductDetailsListener listener) {
        queryPurchasesAsync(params.text, listener::onProductDetailsResponse);
    }

    /** Details of the products in params.skuList of type params.skuType. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsQueryListener listener) {
        querySkuDetailsAsync(params.skuType, params.skuList, listener::onSkuDetailsResponse);
    }

    public void querySkuDetails(SkuDetailsParams params, SkuDetailsQueryListener listener) {
        querySkuDetailsAsync(params, listener);
    }

    /** Acknowledges the purchase whose token is params.text. */
    public void acknowledgePurchase(CodecLogger params, AcknowledgeListener listener) {
        acknowledgePurchase(params.text, listener::onPurchaseAcknowledged);
    }
}
