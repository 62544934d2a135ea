// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.appevents.iap;

public class InAppPurchaseUtils {
    /** Which Play Billing library the app links. */
    public enum BillingClientVersion {
        NONE, V1, V2_V4, V5_PLUS
    }
}
