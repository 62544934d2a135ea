package com.example.appboilerplate.application;

import android.content.Context;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.notification_manager.AppsKitSDKLocalNotificationManager;
import com.dorberia.pentabitessentials.views.AppsKitSDKApplication;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.notification.LocalNotificationBroadcastReceiver;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's Application: the SDK application with the app's settings, plus the state its screens share (the
 * current ad screen, the splash's progress and the click counter of the interstitial rule).
 */
public class MyApplication extends AppsKitSDKApplication {
    public static MyApplication instance;
    public static Context appContext;

    public AdBaseActivity adBaseActivity;
    /** The fragment screen that last took over showing interstitials (BaseInterstitialFragment). */
    public Object adsHandler;
    public boolean splashCompleted;
    public int pendingCount;

    @Override
    public void onCreate() {
        instance = this;
        appContext = getApplicationContext();
        super.onCreate();
    }

    @Override
    public boolean isDevMode() {
        return false;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public int fetchFirebaseDefaults() {
        return R.xml.remote_config_defaults;
    }

    @Override
    public void onConfigsReadyToUse(FirebaseRemoteConfig remoteConfig) {
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Remote configs ready to use");
        // The daily change-wallpaper reminder: its receiver is woken every HOURS_TO_MAKE_NOTIFICATION hours.
        AppsKitSDKLocalNotificationManager.setLocalNotificationAlarm(this, LocalNotificationBroadcastReceiver.class);
    }

    /** The app ships no encrypted SDK configuration: the SDK runs its paths without one. */
    @Override
    public String setAKSDefaultConfigs() {
        return "";
    }
}
