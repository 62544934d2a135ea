package connection;

import android.util.Log;

import app.logging.BillingResult;
import app.logging.CodecLogger;

import com.android.billingclient.api.BillingClientStateListener;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;

/**
 * Connection callback of the subscription screen's billing client. Kind 27: once connected, owned
 * "subs" purchases are queried so that verified, unacknowledged ones get acknowledged.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final Object target;
    public final int kind;

    public BillingConnectionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        UpdatedSubscriptionActivity activity = (UpdatedSubscriptionActivity) target;
        if (billingResult.responseCode != 0) {
            Log.e("Error ", billingResult.debugMessage);
            return;
        }
        CodecLogger queryParams = new CodecLogger(2);
        queryParams.text = "subs";
        activity.billingClient.queryPurchasesAsync(queryParams.build(),
                new com.google.firebase.remoteconfig.internal.d_2(activity, 22));
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e("Error ", "Billing service disconnected");
    }
}
