// Stand-in for the AppLovin MAX SDK (not served): only what the app calls.
package com.applovin.mediation.nativeAds;

import android.view.View;

/** A loaded native ad; clickHandler, when set, is run when one of its views is clicked. */
public class MaxNativeAd {
    public View.OnClickListener clickHandler;
}
