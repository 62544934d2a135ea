// Stand-in for the Google Mobile Ads Pangle mediation adapter (not served): only what the app calls.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/** Shows one Pangle ad; h is told what happens to it once it is loaded (null before). */
public class PangleRewardedAd {
    public MediationRewardedAdCallback h;
}
