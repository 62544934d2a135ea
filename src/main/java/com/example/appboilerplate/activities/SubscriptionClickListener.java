/*
 * Handles clicks on the subscription screen, each listener doing one job chosen by its mode. Mode
 * 0 continues through handleContinue. Mode 1 logs the chosen plan and then either reports an
 * existing subscription, starts a purchase on the current billing client or first swaps in a newly
 * built client. Any other mode counts the click with AdsHelper and then goes back.
 */
package com.example.appboilerplate.activities;

import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.android.billingclient.api.BillingClient;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.example.appboilerplate.utils.AppUtils;
import analytics.AdsSdkHelper;
import app.ui.binding.MultiHolder;
import app.logging.CodecLogger;
import ids.AppIdHelper;

public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * 0 continues, 1 buys the selected plan, and any other value goes back.
     */
    public final int mode;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                int i = SubscriptionActivity.DEFAULT_MODE;
                this.activity.handleContinue();
                return;
            }
            case 1: {
                SubscriptionActivity subscriptionActivity = this.activity;
                int i = SubscriptionActivity.DEFAULT_MODE;
                subscriptionActivity.getClass();
                // The event is logged before any check, so clicks by users who are already
                // subscribed are recorded too; a selectedPlan of "pro_content_weekly" yields the
                // name "pro_content_weeklySubscription".
                AnalyticsLogger.getInstance().fireAnalyticsEvent(subscriptionActivity, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(subscriptionActivity.screen), AppsKitSDKEventType.BUTTON, subscriptionActivity.selectedPlan + "Subscription"));
                // The plan is read once here, so the same id is used whichever purchase path
                // follows.
                String productId = subscriptionActivity.selectedPlan;
                // The results of both calls are discarded; the subscription check relies only on
                // the static isProPurchased.
                subscriptionActivity.getApplicationContext();
                CodecLogger.getDailyInstance();
                if (CodecLogger.isProPurchased()) {
                    Toast.makeText(subscriptionActivity, "Already Subscribed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (subscriptionActivity.billingClient.j()) {
                    subscriptionActivity.launchPurchaseFlow(productId);
                    return;
                } else {
                    // Not connected yet: build a new client and purchase once it connects.
                    BillingClient.Builder builder = new BillingClient.Builder(subscriptionActivity);
                    builder.b();
                    builder.c = subscriptionActivity;
                    (subscriptionActivity.billingClient = builder.a()).h(new MultiHolder(subscriptionActivity, productId, false, 17));
                    return;
                }
            }
            default: {
                int i = SubscriptionActivity.DEFAULT_MODE;
                ComponentActivity componentActivity = this.activity;
                componentActivity.getClass();
                int modeNone = AppUtils.MODE_NONE;
                // The click is counted before going back, so it is recorded even if the back press
                // closes the screen.
                AdsHelper.incrementClickCount();
                componentActivity.onBackPressed();
                return;
            }
        }
    }
}
