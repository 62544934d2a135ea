package app.logging;

import java.util.List;

/**
 * Listener for the result of a purchases query.
 */
public interface PurchasesListener {
    /**
     * Receives the query outcome and a raw-typed list of purchases.
     */
    void onPurchasesResponse(BillingResult billingResult, List list);
}
