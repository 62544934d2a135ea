// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.ads.mediation.admob;

/** Key class for the AdMob network extras of an AdRequest. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
