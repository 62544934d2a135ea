// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents.iap;

/** Steps run when in-app purchase tracking starts; a and b mark the purchase and subscription checks as started. */
public final class InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2 {
    public static volatile boolean purchasesChecked;
    public static volatile boolean subscriptionsChecked;

    public static void a() {
        purchasesChecked = true;
    }

    public static void b() {
        subscriptionsChecked = true;
    }
}
