// Stand-in for the Google Mobile Ads Pangle mediation adapter (not served): only what the app calls.
package com.google.ads.mediation.pangle.renderer;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/** Shows one Pangle ad; h is told what happens to it once it is loaded (null before). */
public class PangleNativeAd {
    public MediationNativeAdCallback h;
    /** The Pangle ad shown (null before it is loaded). */
    public PAGNativeAd i;
}
