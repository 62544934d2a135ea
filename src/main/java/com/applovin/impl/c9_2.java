package com.applovin.impl;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * The app's paid-event listener with three captured values, chosen by kind:
 * 6 (AdMob banner: a the BannerAdListener, b its loaded ad view, c the placeholder it was shown for): the
 * impression's value is reported as ad revenue, in currency units.
 */
public final class c9_2 implements OnPaidEventListener {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public c9_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        if (kind == 6) {
            double revenue = adValue.getValueMicros() / 1000000.0d;
            ads.admob.BannerAdListener listener = (ads.admob.BannerAdListener) a;
            String adSource = listener.adSourceName == null ? "" : listener.adSourceName;
            AnalyticsLogger.getInstance().reportAdRevenue("adMob", ((BaseAdView) b).getAdUnitId(), adSource, "BANNER", revenue, adValue.getCurrencyCode(), null, null);
        }
    }
}
