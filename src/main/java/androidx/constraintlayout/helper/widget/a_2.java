package androidx.constraintlayout.helper.widget;

import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.example.appboilerplate.activities.ExpoVideoPlayer;
import com.example.appboilerplate.activities.ParallaxWallpaperDisplayActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.SplashRunnable;

import java.util.concurrent.atomic.AtomicReference;

import com.android.billingclient.api.BillingResult;

import app.media2.EventDispatcher;

/**
 * The app's UI-thread step, chosen by kind. Kind 22: the splash's content fetch failed, so the splash goes on
 * without fresh content (NEED_UPDATE stays set for the next start). Kind 19: the live wallpaper screen
 * shows the rewarded ad that unlocks its wallpaper (EventDispatcher 13); kind 21: the same for the parallax
 * screen; kind 23: the slider's wallpaper bitmap (target, an AtomicReference) has been downloaded.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public final BillingResult result;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.result = null;
    }

    /** Kind 24: a failed feature check's result, handed on the UI thread to the price callback (target). */
    public a_2(Object target, BillingResult result) {
        this.target = target;
        this.kind = 24;
        this.result = result;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                SplashActivity splashActivity = (SplashActivity) ((EventDispatcher) target).target;
                splashActivity.handler.post(new SplashRunnable(splashActivity, 0));
                return;
            }
            case 19:
                AdsHelper.showRewardedAdForActivity((ExpoVideoPlayer) target, new EventDispatcher(target, 13));
                return;
            case 21:
                AdsHelper.showRewardedAdForActivity((ParallaxWallpaperDisplayActivity) target, new EventDispatcher(target, 21));
                return;
            case 23:
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, ((AtomicReference) target).get() != null
                        ? "Wallpaper bitmap downloaded" : "Wallpaper bitmap could not be decoded");
                return;
            case 24:
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Product details not supported, code " + result.responseCode);
                return;
            case 25:
            case 26:
                // A subscription was bought on the paywall (SubscriptionActivity, TrialActivity): it closes.
                ((android.app.Activity) target).finish();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
