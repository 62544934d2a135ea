/*
 * Starts a MAX app-open load for the first unit in a queue, on top of AppOpenAdLoader, whose
 * loadAd runs first and decides readyToLoad. When ready, it reports a request event, marks the
 * unit LOADING, then creates a MaxAppOpenAd and a MaxAppOpenListener bound to this manager. It
 * records the listener in loadedAds under the unit id, attaches it for ad and revenue callbacks,
 * and starts the load. Moving on to later units happens when that listener calls loadAd again with
 * the shortened queue.
 */
package ads.max;

import android.app.Application;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.dorberia.pentabitessentials.ads_manager.AppOpenAdLoader;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.HashMap;
import java.util.List;

import analytics.AdsSdkHelper;
import adstate.AdState;
import ads.AdEventListener;
import adevents.AdLoadRequest;
import logging.AdLogger;

public final class MaxAppOpenManager extends AppOpenAdLoader {

  /**
   * Maps an ad-unit id to its latest listener; a new load of the same unit replaces the earlier
   * entry.
   */
  public HashMap loadedAds;

  @Override
    public final void loadAd(
        Application application, String placement, List adUnitIds, AdEventListener listener) {
    super.loadAd(application, placement, adUnitIds, listener);
    // If the superclass call left readyToLoad false, nothing is reported or requested.
    if (!readyToLoad) {
      return;
    }
    String adUnitId = (String) adUnitIds.get(0);
    try {
      AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
      AdsSdkHelper instance = AdsSdkHelper.getDefaultInstance();

      analyticsLogger.reportAdEvent(
        instance.buildFullAdBundle(1, placement, 1, 4, null, "max", adUnitId, null, null, null));
    } catch (Exception e) {
      e.fillInStackTrace();
      StringBuilder stringBuilder = new StringBuilder("Max: Error in reporting request for AppOpen ad as : ");
      AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, stringBuilder.append(e).toString());
    }

    updateAdState((String) adUnitIds.get(0), AdState.LOADING);

    // Prepare a loader and request AppOpen ad
    MaxAppOpenAd apLoader = new MaxAppOpenAd((String) adUnitIds.get(0), this.application);
    AdLoadRequest adLoadRequest = new AdLoadRequest((String) adUnitIds.get(0), placement, adUnitIds);
    MaxAppOpenListener listener1 = new MaxAppOpenListener(this.application, adLoadRequest, listener, apLoader, this);
    // Stored and wired before apLoader.loadAd so any callback finds the listener already
    // registered.
    loadedAds.put((String) adUnitIds.get(0), listener1);
    apLoader.setListener(listener1);
    apLoader.setRevenueListener(listener1);
    apLoader.loadAd();
    AnalyticsLogger logger = AnalyticsLogger.getInstance();
    AdLogger.log(new StringBuilder("Max: Loading AppOpen with Id : "), (String) adUnitIds.get(0), logger, AppsKitSDKLogType.INFO);
  }
}
