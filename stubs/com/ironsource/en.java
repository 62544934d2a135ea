// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

/** A native ad: binds its loaded data to the view binder. */
public class en {
    public AdapterNativeAdData data;

    public static void P(en ad, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
        ad.data = data;
        if (binder != null) {
            binder.boundData = data;
        }
    }
}
