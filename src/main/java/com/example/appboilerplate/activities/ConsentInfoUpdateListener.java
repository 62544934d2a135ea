/*
 * Receives the result of a consent information update for SplashActivity. On success it asks the
 * User Messaging Platform to load and show the consent form only if one is required, and
 * ConsentFormDismissedListener handles the form's close. On failure it records that no consent was
 * given and resumes the splash flow directly.
 */
package com.example.appboilerplate.activities;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentInfoUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity splashActivity = this.activity;
        Log.w("PTB_AdMobConsentManager", formError.getErrorCode() + ": " + formError.getMessage());
        AdsManager.getInstance().isUserConsentsProvided(false);
        AnalyticsLogger.getInstance().log(AppsKitSDKLogType.ERROR, " canShowAds set as :  false");
        splashActivity.continueAfterConsent();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        // The form's dismissal listener, not this method, later reports consent to AdsManager and
        // calls continueAfterConsent.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, new ConsentFormDismissedListener(splashActivity));
    }
}
