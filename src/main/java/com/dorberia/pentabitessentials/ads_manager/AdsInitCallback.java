package com.dorberia.pentabitessentials.ads_manager;

/** Told when an ad network has finished initialising. */
public interface AdsInitCallback {
    void onNetworkInitialized();
}
