/*
 * Runs the splash screen's timed steps, chosen by kind: 0 requests an app-open ad and schedules a
 * fallback, 1 leaves the splash for the next screen, and any other value finishes the activity.
 */
package com.example.appboilerplate.activities;

import android.content.Intent;
import android.os.Handler;

import com.example.appboilerplate.application.MyApplication;
import com.example.appboilerplate.utils.PreferenceStore;
import com.dorberia.pentabitessentials.views.AppsKitSDKApplication;

import app.dispatch.DispatchRunnable;
import prefs.AppPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Both flags start false and are shared with the ad callback; proceeded is also
                // given to the runnable posted below, so all of them see one state.
                AtomicBoolean proceeded = new AtomicBoolean(false);
                AtomicBoolean adFinished = new AtomicBoolean(false);
                AppsKitSDKApplication application = (AppsKitSDKApplication) splashActivity.getApplication();
                AppOpenAdCallback callback = new AppOpenAdCallback(splashActivity, adFinished, proceeded);
                application.appOpenRequested = true;
                application.splashCallback = callback;
                application.appOpenAllowed = true;
                application.loadAppOpenAd(callback, AppPreferences.getInt(2, "APP_OPEN_LOAD_TIMEOUT") + 2);
                // The DispatchRunnable runs 3000 ms later on the activity's handler unless kind 1
                // clears that handler first.
                splashActivity.handler.postDelayed(new DispatchRunnable(28, splashActivity, proceeded), 3000L);
                return;
            }
            case 1: {
                MyApplication application = MyApplication.instance;
                application.splashCallback = null;
                // The callback stored by kind 0 is cleared and the splash is marked complete
                // before any screen is started.
                application.splashCompleted = true;
                Handler handler = splashActivity.handler;
                // Removing every pending callback cancels the 3000 ms runnable from kind 0. The
                // finish runnable is posted after this removal, because posting it earlier would
                // remove it too.
                handler.removeCallbacksAndMessages(null);
                // A true IS_ONBOARDING_DONE opens HomeDrawersActivity; otherwise LanguageActivity
                // opens with OPEN_LANGUAGE set to true.
                if (PreferenceStore.getAppInstance().getBoolean("IS_ONBOARDING_DONE")) {
                    splashActivity.startActivity(new Intent(splashActivity, HomeDrawersActivity.class));
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, LanguageActivity.class).putExtra("OPEN_LANGUAGE", true));
                }
                handler.postDelayed(new SplashRunnable(splashActivity, 2), 1000L);
                return;
            }
            default:
                splashActivity.finish();
                return;
        }
    }
}
