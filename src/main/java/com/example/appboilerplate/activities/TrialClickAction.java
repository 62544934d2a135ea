/*
 * Click handler for the trial screen, where the action number picks the behaviour. 0 buys the
 * selected plan, 1 goes back, and 2 and 3 open the terms and privacy links. 4 and 5 highlight the
 * monthly and yearly plans, and any other number highlights weekly.
 */
package com.example.appboilerplate.activities;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import app.logging.BillingHelper;
import app.logging.CodecLogger;
import app.ui.binding.MultiHolder;

public final class TrialClickAction extends ThrottledClickListener {
    public final int action;
    public final TrialActivity activity2;

    public TrialClickAction(TrialActivity trialActivity, int i) {
        // Labels follow the same numbers: 2 terms, 3 policy, 4 monthlyPlan, 5 yearlyPlan and 6
        // weeklyPlan, while anything else, including 1, gets close.
        super(i == 2 ? "terms" : i == 3 ? "policy" : i == 4 ? "monthlyPlan" : i == 5 ? "yearlyPlan" : i == 6 ? "weeklyPlan" : "close");
        this.action = i;
        this.activity2 = trialActivity;
    }

    public TrialClickAction(TrialActivity trialActivity, TrialActivity trialActivity2, AppsKitSDKEventType appsKitSDKEventType) {
        // Only the subscribe button uses this constructor, and it always sets action 0.
        super(trialActivity2, "subscribe", appsKitSDKEventType);
        this.action = 0;
        this.activity2 = trialActivity;
    }

    @Override
    public final void performAction(View view) {
        TrialActivity trialActivity = this.activity2;
        switch(this.action) {
            case 0:
                // The product id is read at click time, so the plan the user tapped last is the
                // one bought.
                String productId = trialActivity.selectedProductId;
                trialActivity.getApplicationContext();
                CodecLogger dailyInstance = CodecLogger.getDailyInstance();
                dailyInstance.getClass();
                // There are three cases. If a pro purchase is already recorded, only a toast is
                // shown. A ready client subscribes at once. Otherwise the client is rebuilt,
                // stored back on the activity and connected with a MultiHolder that carries the
                // product id.
                if(CodecLogger.isProPurchased()) {
                    Toast.makeText(trialActivity, "Already Subscribed", Toast.LENGTH_SHORT).show();
                } else if(trialActivity.billingClient.isReady()) {
                    trialActivity.subscribe(productId);
                }else {
                    BillingClient.Builder builder = new BillingClient.Builder(trialActivity);
                    builder.b();
                    builder.c = trialActivity;
                    trialActivity.billingClient = builder.a();
                    BillingHelper billingClient = trialActivity.billingClient;
                    MultiHolder multiHolder = new MultiHolder(trialActivity, productId, false, 18);
                    billingClient.startConnection(multiHolder);
                }
                return;
            case 1:
                trialActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                AppsKitSDKUtils.actionOnTermsOfUse(trialActivity);
                return;
            case 3:
                AppsKitSDKUtils.actionOnPrivacyPolicy(trialActivity);
                return;
            case 4:
                TrialActivity.highlightPlan(trialActivity, "monthly");
                return;
            case 5:
                TrialActivity.highlightPlan(trialActivity, "yearly");
                return;
            default:
                // Reached for 6 and for any other number not matched above.
                TrialActivity.highlightPlan(trialActivity, "weekly");
                return;
        }
    }
}
