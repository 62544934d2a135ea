package app.logging;

import java.util.List;

/**
 * Listener for the result of a product details query.
 */
 public  interface  ProductDetailsListener {
    /**
     * Receives the query outcome and a raw-typed list of product details.
     */
    void onProductDetailsResponse(BillingResult billingResult, List<com.android.billingclient.api.Purchase> list);
}
