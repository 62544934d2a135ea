// Stand-in for Google Play Billing (not served): only what the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, ArrayList<SkuDetails> skuDetailsList);
}
