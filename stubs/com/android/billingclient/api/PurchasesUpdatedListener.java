// Stand-in for Google Play Billing (not served): only what the app calls.
package com.android.billingclient.api;

import java.util.List;

/** Told the outcome of a billing flow. */
public interface PurchasesUpdatedListener {
    void onPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
