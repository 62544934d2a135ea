/*
 * Starts the AppLovin SDK with a test device id and the user's privacy choices, and hands
 * completion to a MaxInitListener. The constructor only stores its arguments.
 * initializeWithTestDevice puts the id on the builder, builds the configuration, sets consent and
 * do-not-sell, then calls initialize. The two controllers given at construction are passed on to
 * the listener. Its payload is set on state, and its flag is enabled on fallbackState.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.Collections;

public final class AppLovinInitializer {

    public final AdsInitController state;
    /**
     * Shared builder: the test device ids are set on it before each build, so the built
     * configuration includes that id.
     */
    public final AppLovinSdkInitializationConfiguration.Builder configBuilder;
    public final Context context;
    public final boolean hasUserConsent;
    public final boolean doNotSell;
    public final AdsInitController fallbackState;

    public AppLovinInitializer(AdsInitController state, AppLovinSdkInitializationConfiguration.Builder configBuilder, Context context, boolean unusedFlag, boolean hasUserConsent, boolean doNotSell, AdsInitController fallbackState) {
        this.state = state;
        this.configBuilder = configBuilder;
        this.context = context;
        this.hasUserConsent = hasUserConsent;
        this.doNotSell = doNotSell;
        this.fallbackState = fallbackState;
    }

    public final void initializeWithTestDevice(String testDeviceId) {
        AdsInitController adsInitController = state;
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.INFO, "Max test Device Id set as : " + testDeviceId);
        // Collections.singletonList gives an immutable list that holds exactly this one id.
        configBuilder.setTestDeviceAdvertisingIds(Collections.singletonList(testDeviceId));
        AppLovinSdkInitializationConfiguration sdkConfiguration = configBuilder.build();
        AdsInitController adsInitController2 = fallbackState;
        // The user's consent and do-not-sell choices hold from the start of initialization.
        AppLovinPrivacySettings.setHasUserConsent(this.hasUserConsent, context);
        AppLovinPrivacySettings.setDoNotSell(doNotSell, context);
        // Initialization completes asynchronously. The state update and flag happen in
        // MaxInitListener once the SDK reports back, and it applies the privacy settings again.
        AppLovinSdk.getInstance(context).initialize(sdkConfiguration, new MaxInitListener(adsInitController, adsInitController2, this.hasUserConsent, context, doNotSell));
    }

}
