// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.appevents.iap;

import android.content.Context;

import kotlin.jvm.internal.Ref;

/** Records which billing library purchases are logged from. */
public class InAppPurchaseAutoLogger {
    @SuppressWarnings("unchecked")
    public static void a(Ref.ObjectRef<?> result, InAppPurchaseUtils.BillingClientVersion version, Context context) {
        ((Ref.ObjectRef<Object>) result).element = version;
    }
}
