// Stand-in for Play Billing's BillingFlowParams (filed under an AdColony name, not served): only what the app calls.
// types/support/MultiTypeHolder.kt also fills it as ExoPlayer's HttpMediaDrmCallback (a, b, c, d), so b-d are plain Objects.
package com.adcolony.sdk;

import java.util.ArrayList;

public final class x2 {
    /** Whether the first product names its package (as a DRM callback: whether the licence URL is forced). */
    public boolean a;
    /** Subscription update parameters (billing.SubscriptionParams; as a DRM callback: its data source factory). */
    public Object b;
    /** Product details parameters (a List; as a DRM callback: the licence URL). */
    public Object c;
    /** The SKU details of the products to buy (an ArrayList; as a DRM callback: the request headers, a HashMap). */
    public Object d;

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
