package com.dorberia.pentabitessentials.ads_manager;

import android.widget.FrameLayout;

import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity;

/**
 * Puts the screen's banner into its banner container, under the activity's own placeholder (nothing is
 * shown when the activity has none).
 */
public final class ConsoliBannerManager {
    private ConsoliBannerManager() {
    }

    public static void show(AppsKitSDKBaseActivity activity, FrameLayout container) {
        AdsHelper.showBannerInActivity(activity, container);
    }
}
