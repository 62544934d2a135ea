package app.logging;

import java.util.ArrayList;

/**
 * Receives the product details of a query (BillingHelper.k): the outcome and the raw list.
 */
public interface PurchasesFetchedListener {
    void onPurchasesFetched(BillingResult billingResult, ArrayList arrayList);
}
