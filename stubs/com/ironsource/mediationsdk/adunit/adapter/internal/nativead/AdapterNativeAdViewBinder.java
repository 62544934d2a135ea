// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;

/** Binds a native ad's data to its view. */
public class AdapterNativeAdViewBinder {
    public AdapterNativeAdData boundData;
}
