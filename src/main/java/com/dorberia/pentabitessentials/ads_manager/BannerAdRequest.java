/*
 * Extends a load request with what a banner load also needs: the FrameLayout to use, a native flag
 * and an AdCallback kept in the adSize field. The first three arguments go straight to the
 * superclass.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.widget.FrameLayout;

import java.util.List;

import adevents.AdLoadRequest;
import callbacks.AdCallback;

public final class BannerAdRequest extends AdLoadRequest {

    public final FrameLayout container;
    public final boolean isNative;
    public final AdCallback adSize;

    public BannerAdRequest(String adUnitId, String adId, List adUnits, boolean isNative, FrameLayout container, AdCallback adSize) {
        super(adUnitId, adId, adUnits);
        this.container = container;
        this.isNative = isNative;
        this.adSize = adSize;
    }

}
