// Stand-in for the Google Mobile Ads Pangle mediation adapter (not served): only what the app calls.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    /** The log tag of the adapter. */
    public static final String TAG = "PangleMediationAdapter";

    private PangleMediationAdapter() {
    }
}
