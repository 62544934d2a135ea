// Stand-in for Play Billing's BillingFlowParams (filed under an AdColony name, not served): only what the app calls.
package com.adcolony.sdk;

import java.util.ArrayList;
import java.util.List;

import billing.SubscriptionParams;

public final class x2 {
    /** Whether the first product names its package. */
    public boolean a;
    /** Subscription update parameters. */
    public SubscriptionParams b;
    /** Product details parameters. */
    public List<?> c;
    /** The SKU details of the products to buy. */
    public ArrayList<?> d;

    /** A new builder of billing flow parameters. */
    public static Builder l() {
        return new Builder();
    }

    public static final class Builder {
        private final ArrayList<com.android.billingclient.api.SkuDetails> skuDetails = new ArrayList<>();

        public Builder setSkuDetails(com.android.billingclient.api.SkuDetails details) {
            skuDetails.clear();
            skuDetails.add(details);
            return this;
        }

        public x2 build() {
            x2 params = new x2();
            params.d = new ArrayList<>(skuDetails);
            return params;
        }
    }
}
