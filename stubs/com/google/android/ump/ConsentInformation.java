// Stand-in for Google UMP consent SDK (not served): only what the app calls.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** Asks for the consent status; the listeners run on the main looper. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    /** True once a consent-info update has succeeded. */
    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
