/*
 * Adapts AdEventListener callbacks to an AppOpenAdCallback for an app-open ad with a load
 * deadline. It reads and writes shared state on AppsKitSDKApplication: appOpenLoadStartTime,
 * isInForeground and pendingAppOpenShow. Closed, stopped, paused and started map to failed to
 * load, dismissed, shown and failed to show. Backgrounded decides between showing now, deferring
 * to the next foreground, or reporting a load failure.
 */
package com.dorberia.pentabitessentials.views;

import ads.AdEventListener;

import com.example.appboilerplate.activities.AppOpenAdCallback;

public final class AppsKitSDKTimedLifecycleCallback extends AdEventListener {
    public final AppsKitSDKApplication application;
    public final AppOpenAdCallback listener;
    public final int timeoutSeconds;

    public AppsKitSDKTimedLifecycleCallback(AppsKitSDKApplication application, AppOpenAdCallback listener, int timeoutSeconds) {
        this.application = application;
        this.listener = listener;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public void onAdClosed() {
        // kill pending state & bail
        application.pendingAppOpenShow = false;
        // The listener may be null; every forward checks it first.
        if (listener != null) listener.onAdFailedToLoad();
    }

    @Override
    public void onAdStopped() {
        if (listener != null) listener.onAdDismissed();
    }

    @Override
    public void onAdPaused() {
        if (listener != null) listener.onAdShown();
    }

    @Override
    public void onAdStarted() {
        if (listener != null) listener.onAdFailedToShow();
    }

    @Override
    public void onAdBackgrounded() {
        long now = System.currentTimeMillis();
        // The limit is inclusive and computed in long arithmetic. With timeoutSeconds 5 and a
        // start time of 1000, a callback at 5900 (4900 ms elapsed) shows or defers the ad, while
        // one at 7000 (6000 ms elapsed) reports a load failure.
        if ((now - application.appOpenLoadStartTime) <= timeoutSeconds * 1000L) {
            if (application.isInForeground) {
                // we're already foregrounded → show now
                application.showAppOpenAd();
            } else {
                // still backgrounded → arm for next foreground
                application.pendingAppOpenShow = true;
            }
        } else {
            // A late load is reported as a failure and leaves pendingAppOpenShow unchanged.
            if (listener != null) listener.onAdFailedToLoad();
        }
    }
}
