/*
 * Handles two purchase-related buttons on the main screen, chosen by type. Type 0 logs a "GetPro"
 * button event and opens UpdatedSubscriptionActivity. Any other type logs a "RemoveAds" event and
 * then starts the in-app billing flow for the "remove_ads" product, but only if CodecLogger
 * reports that ads are not yet removed.
 */
package com.example.appboilerplate.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.utils.inapp.InAppPurchase;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;

import analytics.AdsSdkHelper;
import app.logging.CodecLogger;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public MainClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        switch(this.type) {
            case 0:
                int mode = MainActivity.DEFAULT_MODE;
                context.getClass();
                AnalyticsLogger instance = AnalyticsLogger.getInstance();
                AdsSdkHelper defaultInstance = AdsSdkHelper.getDefaultInstance();
                AppsKitSDKEventType appsKitSDKEventType = AppsKitSDKEventType.BUTTON;
                defaultInstance.getClass();
                // The first argument fills the slot that LanguageClickListener fills with a
                // resolved screen id; here it is fixed at 2.
                instance.fireAnalyticsEvent(context, AdsSdkHelper.buildEventNameWithId(2, appsKitSDKEventType, "GetPro"));
                // The event is fired before the activity is started, so it is logged even if the
                // subscription screen fails to open.
                context.startActivity(new Intent(context, UpdatedSubscriptionActivity.class));
                return;
            default:
                int mode2 = MainActivity.DEFAULT_MODE;
                context.getClass();
                AnalyticsLogger instance2 = AnalyticsLogger.getInstance();
                AdsSdkHelper defaultInstance2 = AdsSdkHelper.getDefaultInstance();
                AppsKitSDKEventType appsKitSDKEventType2 = AppsKitSDKEventType.BUTTON;
                defaultInstance2.getClass();
                instance2.fireAnalyticsEvent(context, AdsSdkHelper.buildEventNameWithId(2, appsKitSDKEventType2, "RemoveAds"));
                CodecLogger dailyInstance = CodecLogger.getDailyInstance();
                dailyInstance.getClass();
                // The billing flow is skipped when ads are already removed, so an owner of the
                // product is not asked to buy it again; the event above is logged either way.
                if (!CodecLogger.isAdRemoved()) {
                    InAppPurchase.INSTANCE.startBillingFlow(context, "remove_ads", false, new androidx.constraintlayout.core.state.b_2(28));
                    return;
                }
                return;
        }
    }
}
