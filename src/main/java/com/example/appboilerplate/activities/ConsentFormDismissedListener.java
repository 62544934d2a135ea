/*
 * Handles the close of the consent form opened from SplashActivity. It records in AdsManager
 * whether ads may be shown, logs that value, and resumes the splash flow through
 * continueAfterConsent.
 */
package com.example.appboilerplate.activities;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentFormDismissedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = this.activity;
        // A form error records no consent and continues; the two checks are independent, so the
        // canRequestAds test below still runs afterwards.
        if (formError != null) {
            Log.w("PTB_AdMobConsentManager", formError.getErrorCode() + ": " + formError.getMessage());
            AdsManager.getInstance().isUserConsentsProvided(false);
            AnalyticsLogger.getInstance().log(AppsKitSDKLogType.ERROR, " canShowAds set as :  false");
            splashActivity.continueAfterConsent();
        }
        // When there is no error and canRequestAds is false, neither branch calls
        // continueAfterConsent.
        if (splashActivity.consentInformation.canRequestAds()) {
            AdsManager.getInstance().isUserConsentsProvided(true);
            AnalyticsLogger.getInstance().log(AppsKitSDKLogType.ERROR, " canShowAds set as :  true");
            splashActivity.continueAfterConsent();
        }
    }
}
