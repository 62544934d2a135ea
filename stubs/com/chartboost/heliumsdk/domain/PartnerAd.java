// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.domain;

/** A partner network's loaded ad. */
public class PartnerAd {
    public final Object ad;

    public PartnerAd(Object ad) {
        this.ad = ad;
    }
}
