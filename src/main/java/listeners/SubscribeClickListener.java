/*
 * Runs the subscription screen's click for the stored action code in performAction. The first
 * constructor gives the superclass a label chosen from the code. The second constructor fixes the
 * action at 0 and also passes a host and an event type. Subscribing first checks ownership, then
 * the billing client's readiness, and rebuilds the client when it is not ready.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import app.logging.CodecLogger;

/**
 * Clicks of the subscription screen: 0 subscribe to the selected plan, 1 close, 2 terms, 3 policy.
 */
public final class SubscribeClickListener extends ThrottledClickListener {
    public final int action;
    public final UpdatedSubscriptionActivity activity;

    public SubscribeClickListener(UpdatedSubscriptionActivity activity, int action) {
        // Action 1, or any code other than 2 or 3, gets the label "close".
        super(action == 2 ? "terms" : action == 3 ? "policy" : "close");
        this.action = action;
        this.activity = activity;
    }

    public SubscribeClickListener(UpdatedSubscriptionActivity activity, UpdatedSubscriptionActivity host, AppsKitSDKEventType eventType) {
        super(host, "subscribe", eventType);
        this.action = 0;
        this.activity = activity;
    }

    @Override
    public final void performAction(View view) {
        UpdatedSubscriptionActivity activity = this.activity;
        switch (action) {
            case 0:
                String productId = activity.selectedProductId;
                // No second purchase flow while pro is owned.
                if (CodecLogger.isProPurchased()) {
                    Toast.makeText(activity, "Already Subscribed", Toast.LENGTH_SHORT).show();
                } else if (activity.billingClient.isReady()) {
                    activity.subscribe(productId);
                } else {
                    // A client that is not ready is replaced by a newly built one on the activity,
                    // which then starts connecting with a listener given the activity and kind 27.
                    // This click itself starts no purchase.
                    BillingClient.Builder builder = new BillingClient.Builder(activity);
                    builder.b();
                    builder.c = activity;
                    activity.billingClient = builder.a();
                    activity.billingClient.startConnection(new connection.BillingConnectionListener(activity, 27));
                }
                return;
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                AppsKitSDKUtils.actionOnTermsOfUse(activity);
                return;
            // Any code other than 0, 1 or 2 opens the privacy policy.
            default:
                AppsKitSDKUtils.actionOnPrivacyPolicy(activity);
        }
    }
}
