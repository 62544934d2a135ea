package com.facebook.appevents.cloudbridge;

import com.dorberia.pentabitessentials.ads_manager.AdsManager;

/**
 * The app's own kind-switched Runnable under this name. Kind 15: the first screen's delayed ad load
 * (AdsManager.loadAds).
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((AdsManager) target).loadAds();
                break;
            default:
                throw new IllegalStateException("b_2 kind " + kind);
        }
    }
}
