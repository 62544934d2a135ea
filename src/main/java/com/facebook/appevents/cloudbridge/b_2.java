package com.facebook.appevents.cloudbridge;

import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.ads_manager.BannerLoadListener;
import com.dorberia.pentabitessentials.ads_manager.FeaturePromotionBottomSheet;

/**
 * The app's own kind-switched Runnable under this name. Kind 15: the first screen's delayed ad load
 * (AdsManager.loadAds). Kind 16: the feature promotion sheet's image failed to load (target its
 * BannerLoadListener), so the sheet, still showing nothing, is closed; its dismissal tells the
 * waiting listener.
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
            case 16: {
                FeaturePromotionBottomSheet sheet = ((BannerLoadListener) target).holder;
                if (sheet.isAdded()) {
                    sheet.dismissAllowingStateLoss();
                }
                break;
            }
            default:
                throw new IllegalStateException("b_2 kind " + kind);
        }
    }
}
