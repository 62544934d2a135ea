/*
 * Completion callback for HeliumSdk startup that carries four privacy flags captured at
 * construction. On error it only logs the reason. On success it logs, calls enableFlag on the
 * AdsInitController, applies test mode from the FirebaseConfig singleton, then passes the COPPA,
 * GDPR, user consent and CCPA flags to HeliumSdk.
 */
package com.dorberia.pentabitessentials.ads_manager;

import com.chartboost.heliumsdk.HeliumSdk;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

public final class HeliumInitListener implements HeliumSdk.HeliumSdkListener {
  public final boolean isCcpaConsent;
  public final AdsInitController manager;
  public final boolean isSubjectToCoppa;
  public final boolean isSubjectToGdpr;
  public final boolean hasUserConsent;

  public HeliumInitListener(AdsInitController manager, boolean isSubjectToCoppa,
                            boolean isSubjectToGdpr, boolean hasUserConsent, boolean isCcpaConsent) {
    this.manager = manager;
    this.isSubjectToCoppa = isSubjectToCoppa;
    this.isSubjectToGdpr = isSubjectToGdpr;
    this.hasUserConsent = hasUserConsent;
    this.isCcpaConsent = isCcpaConsent;
  }

  @Override
  public void didInitialize(Error error) {
    AdsInitController manager = this.manager;
    if (error != null) {
      AnalyticsLogger log = AnalyticsLogger.getInstance();
      AppsKitSDKLogType type = AppsKitSDKLogType.ERROR;
      String msg = "Helium SDK failed to initialize. Reason: " + error.getMessage();
      log.getClass();
      AnalyticsLogger.logToConsole(type, msg);

      error.getMessage();

    } else {
      AnalyticsLogger log = AnalyticsLogger.getInstance();
      AppsKitSDKLogType type = AppsKitSDKLogType.INFO;
      log.getClass();
      AnalyticsLogger.logToConsole(type, "Helium SDK initialized successfully");

      manager.enableFlag();

      HeliumSdk.setTestMode(FirebaseConfig.getInstance().testMode);

      HeliumSdk.setSubjectToCoppa(isSubjectToCoppa);

      HeliumSdk.setSubjectToGDPR(isSubjectToGdpr);
      HeliumSdk.setUserHasGivenConsent(hasUserConsent);
      HeliumSdk.setCCPAConsent(isCcpaConsent);

    }
  }
}
