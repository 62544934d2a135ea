package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

import app.logging.BillingHelper;
import app.logging.BillingResult;
import billing.AcknowledgeListener;
import billing.ProStatus;
import billing.SkuDetailsQueryListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.example.appboilerplate.activities.SubscriptionActivity;
import com.example.appboilerplate.activities.TrialActivity;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;

/**
 * The paywalls' billing callbacks, chosen by kind. SKU details (3 SubscriptionActivity, 6
 * TrialActivity, 28 UpdatedSubscriptionActivity; secondArg the product id): opens the billing flow
 * for the first product found. Acknowledgement (4, 5, 27; secondArg the purchase): an acknowledged
 * weekly or monthly subscription grants pro.
 */
public final class a_2 implements SkuDetailsQueryListener, AcknowledgeListener {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public a_2(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    private BillingHelper client() {
        switch (kind) {
            case 3:
            case 4:
                return ((SubscriptionActivity) firstArg).billingClient;
            case 5:
            case 6:
                return ((TrialActivity) firstArg).billingClient;
            default:
                return ((UpdatedSubscriptionActivity) firstArg).billingClient;
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, ArrayList<?> list) {
        if (billingResult.responseCode != 0) {
            Log.e("Error ", billingResult.debugMessage);
            return;
        }
        if (list == null || list.isEmpty()) {
            Log.e("Error ", "Subscribe Item " + secondArg + " not Found");
            return;
        }
        SkuDetails details = (SkuDetails) list.get(0);
        Log.e("TAG", "initiatePurchase:" + details.a());
        client().launchBillingFlow((Activity) firstArg, details);
    }

    @Override
    public void onPurchaseAcknowledged(BillingResult billingResult) {
        if (billingResult.responseCode != 0) {
            return;
        }
        Purchase purchase = (Purchase) secondArg;
        String product = purchase.e().isEmpty() ? "" : purchase.e().get(0);
        // As the app's other acknowledgement handler (ActionDispatcher) does: only the weekly and
        // monthly subscriptions grant pro here.
        if (product.contains("pro_content_weekly") || product.contains("pro_content_subscription")) {
            Log.e("test ", "Subscribe:: " + purchase.a());
            ProStatus.getInstance();
            ProStatus.setPro();
            Activity activity = (Activity) firstArg;
            activity.runOnUiThread(activity::finish);
        }
    }
}
