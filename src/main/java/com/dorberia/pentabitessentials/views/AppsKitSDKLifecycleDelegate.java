/*
 * Forwards AdEventListener callbacks to the application's splashCallback under different names:
 * closed becomes failed to load, backgrounded becomes loaded, paused becomes shown, stopped
 * becomes dismissed and started becomes failed to show. The callback is read at each call, so it
 * can be set or cleared after this delegate is created, and each forward is skipped while it is
 * null.
 */
package com.dorberia.pentabitessentials.views;

import ads.AdEventListener;

public final class AppsKitSDKLifecycleDelegate extends AdEventListener {
    public final AppsKitSDKApplication application;

    public AppsKitSDKLifecycleDelegate(AppsKitSDKApplication application) {
        this.application = application;
    }

    @Override
    public void onAdClosed() {
        if (application.splashCallback != null)
            application.splashCallback.onAdFailedToLoad();
    }

    @Override
    public void onAdBackgrounded() {
        if (application.splashCallback != null)
            application.splashCallback.onAdLoaded();
    }

    @Override
    public void onAdPaused() {
        if (application.splashCallback != null)
            application.splashCallback.onAdShown();
    }

    @Override
    public void onAdStopped() {
        if (application.splashCallback != null)
            application.splashCallback.onAdDismissed();
    }

    @Override
    public void onAdStarted() {
        if (application.splashCallback != null)
            application.splashCallback.onAdFailedToShow();
    }
}
