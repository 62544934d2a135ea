/*
 * Receives AppLovin MAX callbacks for one app-open load attempt; MaxAppOpenManager.loadAd creates
 * a new instance for each ad unit it tries. On a load failure it drops the head of its own copy of
 * the ad-unit queue and calls back into the manager with the rest, so failover walks the queue one
 * instance per unit. Each callback updates the manager's per-unit state, logs, reports an
 * analytics bundle built by AdsSdkHelper, and forwards to the caller's AdEventListener. Revenue
 * callbacks also report a D0 impression, a revenue bundle and, behind a preference flag,
 * impression-level revenue.
 */
package ads.max;

import android.app.Application;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdEventListener;
import analytics.AdsSdkHelper;
import ads.admob.AdMobLoadOptions;
import adstate.AdState;
import ads.format.AdFormat;
import logging.AdLogger;
import prefs.AppPreferences;
import adevents.AdLoadRequest;

public final class MaxAppOpenListener implements MaxAdListener, MaxAdRevenueListener {

    public final MaxAppOpenAd appOpenAd;
    /**
     * Private copy of the request's queue; its head is the unit this instance is loading, and what
     * remains after a failure is handed to the next load.
     */
    public final ArrayList adUnitIds;
    public final String adUnitId;
    public final long loadStartTime;
    public final MaxAppOpenManager manager;
    public final Application context;
    public String placement;
    public AdEventListener listener;
    /**
     * Defaults to false; only when it is true does onAdHidden request a fresh load of the same
     * unit.
     */
    public boolean shouldReloadOnHide = false;

    public MaxAppOpenListener(
        Application context,
        AdLoadRequest adLoadRequest,
        AdEventListener listener,
        MaxAppOpenAd appOpenAd,
        MaxAppOpenManager manager) {
      // Copying means removals in onAdLoadFailed never change the caller's list.
      adUnitIds = new ArrayList((List) adLoadRequest.adUnitIds);
      this.context = context;
      this.listener = listener;
      this.appOpenAd = appOpenAd;
      placement = (String) adLoadRequest.placement;
      adUnitId = (String) adLoadRequest.adUnitId;
      this.manager = manager;
      // Taken at construction, which the manager does just before starting the SDK load, so it
      // approximates the load start.
      loadStartTime = System.currentTimeMillis();

    }

    @Override
  public final void onAdLoaded(MaxAd maxAd) {
    manager.updateAdStateWithAd(adUnitId, AdState.LOADED, appOpenAd);
    // Integer division truncates, so a 2,900 ms load is logged as 2 seconds.
    long loadDuration = (System.currentTimeMillis() - loadStartTime) / 1000;
    AnalyticsLogger logger = AnalyticsLogger.getInstance();
    AdLogger.log(new StringBuilder("Max: AppOpen Ad loaded in ").append(loadDuration).append(" seconds with id: "), adUnitId, logger, AppsKitSDKLogType.INFO);
    listener.onAdLoaded();
  }

  @Override
  public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    // Kept in milliseconds here and divided by 1000 only inside the message.
    long loadDuration = (System.currentTimeMillis() - loadStartTime);
    AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Max: AppOpen Ad Failed to load in " + loadDuration / 1000 + " seconds Reason :\n" + maxError.getMessage() + " Info : " + maxError.getCode());

      // Uses the field rather than the callback parameter so the state entry keyed by this
      // instance's unit is the one updated.
      manager.updateAdStateWithAd(this.adUnitId, AdState.FAILED_TO_LOAD, null);
      try {
          AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
          AdsSdkHelper instance = AdsSdkHelper.getDefaultInstance();
          String str2 = this.placement;
          String adUnitIdentifier = this.adUnitId;
            analyticsLogger.reportAdEvent(
                    instance.buildFullAdBundle(1, str2, 4, 4, null, "max", adUnitIdentifier, null, null, null));
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder("Max: Error in reporting failed_to_load for appOpen ad as : ");
            AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, stringBuilder.append(e).toString());
        }

    // Queue [A, B] becomes [B] and loadAd starts B with a new listener; once the queue is empty
    // the caller hears onAdFailedToLoad exactly once for the whole chain.
    adUnitIds.remove(0);
    if (!adUnitIds.isEmpty()) {
      manager.loadAd(context, placement, adUnitIds, listener);
    } else {
        AppsKitSDKLogType appsKitSDKLogType = AppsKitSDKLogType.ERROR;
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", appsKitSDKLogType, "Max: AppOpen Ad load request stopped, reason: AdUnits exhausted");
        listener.onAdFailedToLoad();
    }
  }

  @Override
  public final void onAdDisplayed(MaxAd maxAd) {
    AnalyticsLogger logger = AnalyticsLogger.getInstance();
    AdLogger.log(new StringBuilder("Max: AppOpen Ad showed with id: "), adUnitId, logger, AppsKitSDKLogType.INFO);
    manager.updateAdState(adUnitId, AdState.SHOWING);
    System.currentTimeMillis();
    listener.onAdShown();
  }

  @Override
  public final void onAdHidden(MaxAd maxAd) {
    AnalyticsLogger logger = AnalyticsLogger.getInstance();
    AdLogger.log(new StringBuilder("Max: AppOpen Ad Dismissed with id: "), adUnitId, logger, AppsKitSDKLogType.INFO);
    // Dismissal clears the stored ad reference along with setting the state.
    manager.updateAdStateWithAd(adUnitId, AdState.DISMISSED, null);
    System.currentTimeMillis();
    listener.onAdDismissed();
    if (shouldReloadOnHide) {
        // The reload passes a new AdMobLoadOptions as its listener, so the original listener is
        // not notified of the reload's outcome.
        manager.loadAd(
          context,
          placement,
          Collections.singletonList(adUnitId),
          new AdMobLoadOptions(1));
    }
  }

  @Override
  public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    AnalyticsLogger.getInstance().logWithTag(
        "PTB_LOG_ADS",
        AppsKitSDKLogType.ERROR,
        "Max: AppOpen Ad Failed to show with id: "
            + adUnitId
            + " Reason : "
            + maxError.getMessage());
    // A display failure returns the unit to IDLE with no ad held, not to FAILED_TO_LOAD.
    manager.updateAdStateWithAd(adUnitId, AdState.IDLE, null);
    System.currentTimeMillis();
    listener.onAdFailedToShow();
  }

  @Override
  public final void onAdClicked(MaxAd maxAd) {
    try {
      AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
      AdsSdkHelper instance = AdsSdkHelper.getDefaultInstance();
      String str = placement;
      String sdkNameUnified = maxAd.getNetworkName();
      String str2 = adUnitId;

    // Unlike the failure report, the click bundle includes the serving network name taken from the
    // MaxAd.
    analyticsLogger.reportAdEvent(
      instance.buildFullAdBundle(1, str, 3, 4, sdkNameUnified, "max", str2, null, null, null));
    } catch (Exception e) {
      e.fillInStackTrace();
      StringBuilder stringBuilder = new StringBuilder("Max: Error in reporting click for AppOpen as : ");
      AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, stringBuilder.append(e).toString());
    }
  }

  @Override
  public final void onAdRevenuePaid(MaxAd ad) {
    double revenue = ad.getRevenue();
    Application application = context;
    // The country code comes from the AppLovin SDK configuration and goes into the revenue bundle.
    String countryCode = AppLovinSdk.getInstance(application.getApplicationContext()).getConfiguration().getCountryCode();
    String networkName = ad.getNetworkName();
    String adPlacement = ad.getPlacement();
    String adUnitId = ad.getAdUnitId();
    String label = ad.getFormat().getLabel();
    AnalyticsLogger.getInstance().reportD0Impression(application.getApplicationContext(), AdFormat.APP_OPEN, AdNetwork.MAX);

    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
    AdsSdkHelper instance2 = AdsSdkHelper.getDefaultInstance();

        analyticsLogger.reportAdEvent(
      instance2.buildRevenueBundle(placement, 4, networkName, "max", adPlacement, countryCode, revenue));

    // The revenue bundle above is sent every time; this per-impression report is sent only when
    // the preference is true (default false), and its errors are logged rather than thrown.
    if (AppPreferences.getBoolean("IS_IMP_LVL_REV_APPOPEN_ENABLED", false)) {
        try {
        AnalyticsLogger.getInstance()
              .reportAdRevenue("appLovin", adUnitId, networkName, label, revenue, "USD", null, null);
      } catch (Exception e) {
        StringBuilder stringBuilder = new StringBuilder("Max: Error in reporting impression for AppOpen as : ");
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, stringBuilder.append(e).toString());
      }
    }


  }
}
