/*
 * Base for click listeners that drop clicks arriving less than a second after the last accepted
 * one. For each accepted click it logs an analytics event, counts the click and may show an ad
 * before running the subclass's performAction. The last-click time is static, so the window is
 * shared by every listener rather than kept per button. The activity comes from the constructor
 * or, failing that, from the clicked view's context on the first click.
 */
package com.example.appboilerplate.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.example.appboilerplate.activities.AdBaseActivity;
import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import ids.AppIdHelper;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public static long lastClickTime;
    public AdBaseActivity activity;
    public final boolean enabled;
    public final String eventName;
    public final AppsKitSDKEventType eventType;
    public final long minIntervalMs;

    public abstract void performAction(View view);

    public ThrottledClickListener(String eventName) {
        this(null, eventName, AppsKitSDKEventType.BUTTON);
    }

    public ThrottledClickListener(AdBaseActivity adBaseActivity, String eventName, AppsKitSDKEventType appsKitSDKEventType) {
        this.enabled = true;
        // Set to 1000 ms. With a previous accepted click at 5000, a click at 5999 is ignored and a
        // click at 6000 runs.
        this.minIntervalMs = 1 * 1000;
        this.activity = adBaseActivity;
        this.eventName = eventName;
        this.eventType = appsKitSDKEventType;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ignore clicks that come too soon after the previous one
        if (elapsedRealtime - lastClickTime < this.minIntervalMs) {
            return;
        }
        if (this.activity == null) {
            Context context = view.getContext();
            if (context instanceof AdBaseActivity) {
                this.activity = (AdBaseActivity) context;
            } else {
                // If the view's context is not an AdBaseActivity, the click gets a toast and no
                // action.
                AppsKitSDKUtils.makeToast("Issue in Context");
                return;
            }
        }
        this.activity.sendAKSEvent(this.eventType, this.eventName);
        int mode = AppUtils.MODE_NONE;
        String screenTag = AppIdHelper.getScreenTag(this.activity.getScreenId());
        AppsKitSDKEventType appsKitSDKEventType = this.eventType;
        StringBuilder sb = new StringBuilder();
        sb.append(screenTag);
        sb.append("_");
        sb.append(appsKitSDKEventType.getPrefix());
        sb.append("_");
        sb.append(this.eventName);
        // The key joins the screen tag, the event-type prefix and the event name with underscores.
        // It is used for both the debug toast and the ad request.
        String eventKey = sb.toString();
        AdsHelper adsHelper = AdsHelper.instance;
        AdsHelper.incrementClickCount();
        if (PreferenceStore.getAppInstance().getBoolean("IS_PLACEHOLDER_DISPLAY_ENABLED")) {
            StringBuilder toastText = new StringBuilder("EV: ");
            toastText.append(eventKey);
            AppsKitSDKUtils.makeToast(toastText.toString());
        }
        if (this.enabled) {
            adsHelper.showAd(this.activity, eventKey);
        }
        // Updated only for clicks that get this far, so rejected clicks never restart the window.
        lastClickTime = elapsedRealtime;
        performAction(view);
    }
}
