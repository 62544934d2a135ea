/*
 * One Runnable class serves as three chained steps for showing an interstitial, chosen by mode.
 * Mode 0 marks a fallback interstitial as shown, turns off click logic and shows the loading
 * dialog, passing mode 1 as its task and 2000. Mode 1 posts mode 2 to the UI thread. Mode 2 shows
 * the ad while holding the manager's lock, then dismisses the dialog.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;

import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;

import ads.AdEventListener;
import prefs.AppPreferences;

public final class InterstitialShowTask implements Runnable {

    public final int mode;
    public final AdsManager manager;
    public final Activity activity;
    public final String adUnitId;
    public final AdEventListener listener;

    public InterstitialShowTask(AdsManager manager, Activity activity, String adUnitId, AdEventListener listener, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    // Mode 0 shows the loading dialog, mode 1 moves to the UI thread, any other mode shows the ad.
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                manager.fallbackInterstitialShown = true;
                manager.clickLogicEnabled = false;
                // Whether the dialog is shown comes from the SHOW_LOADING_BEFORE_INTERSTITIAL
                // preference, which defaults to true when unset.
                manager.showLoadingDialog(activity, AppPreferences.getBoolean("SHOW_LOADING_BEFORE_INTERSTITIAL", true), new InterstitialShowTask(manager, activity, adUnitId, listener, 1), null, 2000);
                break;
            case 1:
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(new InterstitialShowTask(manager, activity, adUnitId, listener, 2));
                break;
            default:
                // Locking the manager keeps this show from overlapping other code synchronized on
                // it. The dialog is dismissed only after the lock is released.
                synchronized (manager) {
                    // Passes false and index 0, unlike InterstitialFallbackListener, which passes
                    // true and its current index.
                    manager.showInterstitialAd(activity, adUnitId, false, 0, listener);
                }
                manager.dismissDialog();
                break;
        }
    }

}
