/*
 * Completes AppLovin initialization. When the SDK reports it is ready, this sets one controller's
 * payload to LOADED, logs it, enables the flag on a second controller and applies consent and
 * do-not-sell again. AppLovinInitializer passes its state and fallbackState as these two
 * controllers.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import adstate.AdState;

public final class MaxInitListener implements AppLovinSdk.SdkInitializationListener {

    public final AdsInitController state;
    public final AdsInitController callback;
    public final boolean hasUserConsent;
    public final Context context;
    public final boolean doNotSell;

    public MaxInitListener(AdsInitController state, AdsInitController callback, boolean hasUserConsent, Context context, boolean doNotSell) {
        this.state = state;
        this.callback = callback;
        this.hasUserConsent = hasUserConsent;
        this.context = context;
        this.doNotSell = doNotSell;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        state.payload = AdState.LOADED;
        // The payload is cast back to AdState for the log, which holds because the line above has
        // just set it.
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.INFO, "Max SDK initialized successfully" + (AdState) state.payload);
        callback.enableFlag();
        // Consent and do-not-sell, set before initialization, are applied again once it completes,
        // after the flag has been enabled.
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context);
        AppLovinPrivacySettings.setDoNotSell(doNotSell, context);
    }
}
