// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads.mediation;

/** Told what happens to a shown ad. */
public interface MediationAppOpenAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();
}
