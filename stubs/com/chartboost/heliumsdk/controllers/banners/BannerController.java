// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.controllers.banners;

import com.chartboost.heliumsdk.domain.CachedAd;
import com.chartboost.heliumsdk.domain.PartnerAd;

/** Holds the banner's shown ad and swaps in a new one. */
public class BannerController {
    public PartnerAd shownAd;
    public CachedAd shownCachedAd;
    public String loadId;

    public static void a(BannerController controller, PartnerAd ad, CachedAd cachedAd) {
        controller.shownAd = ad;
        controller.shownCachedAd = cachedAd;
    }
}
