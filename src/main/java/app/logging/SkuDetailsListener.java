package app.logging;

import java.util.ArrayList;

/**
 * Listener for the result of a SKU details query.
 */
public interface SkuDetailsListener {
    /**
     * Receives the query outcome and the list of SKU details.
     */
    void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetailsList);
}
