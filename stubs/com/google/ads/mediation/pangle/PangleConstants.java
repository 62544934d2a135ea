// Stand-in for the Google Mobile Ads Pangle mediation adapter (not served): only what the app calls.
package com.google.ads.mediation.pangle;

import com.google.android.gms.ads.AdError;

public final class PangleConstants {
    private PangleConstants() {
    }

    /** An error reported by the Pangle SDK, with its code and message. */
    public static AdError createSdkError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage);
    }
}
