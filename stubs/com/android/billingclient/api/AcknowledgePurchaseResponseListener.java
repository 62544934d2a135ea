// Stand-in for Google Play Billing (not served): only what the app calls.
package com.android.billingclient.api;

import app.logging.BillingResult;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
