/*
 * Tracks one MAX banner load for a placeholder, built from a NativeAdRequest carrying the ad-unit
 * queue, banner types, an optional container and a render callback. The constructor reports the
 * request event. On load it notifies the callback and listener, then either stores the ad view as
 * LOADED when there is no container, or, with autoShow, resets the unit and asks the handler to
 * load that unit again. On failure it drops the head of both queues and retries through
 * loadBannerAd or showBannerAd, depending on whether a container exists, until no units remain.
 */
package ads.max;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.dorberia.pentabitessentials.ads_manager.BannerAdNetworkHandler;
import com.dorberia.pentabitessentials.ads_manager.NativeAdRequest;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdLifecycleListener;
import analytics.AdsSdkHelper;
import adtypes.BannerType;
import adstate.AdState;
import logging.AdLogger;
import callbacks.AdCallback;

public final class MaxBannerListener implements MaxAdViewAdListener {
  public AdLifecycleListener listener;
  /**
   * This object is what gets stored with the LOADED state when the load completes without a
   * container.
   */
  public MaxAdView adView;
  public String placeholder;
  public final String adUnitId;
  public boolean autoShow;
  public final BannerType adFormat;
  public final FrameLayout container;
  public final ArrayList adUnitIds;
  public final BannerAdNetworkHandler adManager;
  public final Context context;
  /**
   * Banner types running parallel to adUnitIds; it may be shorter, and BANNER fills in when it
   * runs out.
   */
  public final ArrayList adFormats;
  public final AdCallback loadCallback;

  public MaxBannerListener(
          Context context,
          NativeAdRequest nativeAdRequest,
          boolean autoShow,
          BannerAdNetworkHandler adManager,
          AdLifecycleListener listener) {
    this.context = context;
    adUnitId = (String) nativeAdRequest.adUnitId;
    this.autoShow = autoShow;
    adUnitIds = new ArrayList((List) nativeAdRequest.adUnitQueue);
    // Copied from the request's adUnitIds field, which holds BannerType values; an empty list
    // makes the format BANNER.
    adFormats = new ArrayList(nativeAdRequest.adUnitIds);
    if (adFormats.isEmpty()) {
      adFormat = BannerType.BANNER;
    } else {
      adFormat = (BannerType) adFormats.get(0);
    }
    this.placeholder = (String) nativeAdRequest.placeholder;
    this.listener = listener;
    container = nativeAdRequest.container;
    this.adManager = adManager;
    loadCallback = nativeAdRequest.renderer;
    // Reporting errors are logged and swallowed, so construction always completes.
    try {
      AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
      AdsSdkHelper instance = AdsSdkHelper.getDefaultInstance();
      String placeholder = this.placeholder;

      analyticsLogger.reportAdEvent(
              instance.buildFullAdBundle(1, placeholder, 1, 1, null, "max", adUnitId, null, null, null));
    } catch (Exception e) {
      e.fillInStackTrace();
      StringBuilder stringBuilder = new StringBuilder("Error in reporting request in AdMob banner as : ");
      AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ANALYTICS", AppsKitSDKLogType.ERROR, stringBuilder.append(e).toString());
    }
  }

  @Override
  public final void onAdLoaded(MaxAd maxAd) {
    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
    AppsKitSDKLogType appsKitSDKLogType = AppsKitSDKLogType.INFO;
    StringBuilder infoBuilder = new StringBuilder("Max Mediation Banner loaded with info as  : \n ");
    infoBuilder.append(maxAd.getAdUnitId());
    analyticsLogger.logWithTag("PTB_LOG_ADS", appsKitSDKLogType, infoBuilder.toString());

    AnalyticsLogger logger = AnalyticsLogger.getInstance();
    AdLogger.log(new StringBuilder("Banner LOADED With ID -> ").append(adUnitId).append(" for placeholder : "), placeholder, logger, appsKitSDKLogType);
    AdCallback adCallback = loadCallback;
    if (adCallback != null) {
      adCallback.onBannerLoaded();
    }
    AdLifecycleListener listener2 = listener;
    if (listener2 != null) {
      listener2.onAdLoaded();
    }

    // Without a container the ad is parked in the handler's state for a later show, and the return
    // skips the autoShow branch.
    if (container == null) {
      adManager.updateAdStateWithAd(adUnitId, AdState.LOADED, adView);
      return;
    }
    // With a container but autoShow false, nothing more happens after the notifications.
    if (autoShow) {
        adManager.updateAdStateWithAd(adUnitId, AdState.IDLE, null);
        adManager.loadBannerAd(
          context,
          placeholder,
          Collections.singletonList(adUnitId),
          Collections.singletonList(adFormat),
          null);
    }
  }

  @Override
  public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
    AppsKitSDKLogType appsKitSDKLogType = AppsKitSDKLogType.ERROR;
    StringBuilder errorBuilder = new StringBuilder("Banner Failed for Placeholder : ");
    errorBuilder.append(placeholder);
    errorBuilder.append(" With ID -> ");
    errorBuilder.append(this.adUnitId);
    errorBuilder.append(" reason : \n");
    errorBuilder.append(maxError.getMessage());
    analyticsLogger.logWithTag("PTB_LOG_ADS", appsKitSDKLogType, errorBuilder.toString());


    // Uses the field, not the callback parameter, so the state keyed by this listener's unit is
    // updated.
    adManager.updateAdStateWithAd(this.adUnitId, AdState.FAILED_TO_LOAD, null);
    try {
      AnalyticsLogger analyticsLogger2 = AnalyticsLogger.getInstance();
      AdsSdkHelper instance = AdsSdkHelper.getDefaultInstance();
      String placeholder = this.placeholder;
      String adUnitIdentifier = this.adUnitId;

      analyticsLogger2.reportAdEvent(
              instance.buildFullAdBundle(1, placeholder, 4, 1, null, "max", adUnitIdentifier, null, null, null));
    } catch (Exception e) {
      e.fillInStackTrace();
      StringBuilder stringBuilder = new StringBuilder("Error in reporting fail to load in MAX banner as : ");
      AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, stringBuilder.append(e).toString());
    }




    // Units [A, B, C] with formats [BANNER] become [B, C] and [], and BANNER is then added back so
    // the retry still has a type.
    adUnitIds.remove(0);
    if (!adFormats.isEmpty()) {
      adFormats.remove(0);
    }
    if (!adUnitIds.isEmpty()) {
        AnalyticsLogger logger = AnalyticsLogger.getInstance();
        AdLogger.log(new StringBuilder("Banner Retry for Placeholder : "), placeholder, logger, AppsKitSDKLogType.INFO);
      if (adFormats.isEmpty()) {
        adFormats.add(BannerType.BANNER);
      }
      // The container decides the retry path: load only, or load and show into the container with
      // the same render callback.
      if (container == null) {
          adManager.loadBannerAd(context, placeholder, adUnitIds, adFormats, listener);
      } else {
          adManager.showBannerAd(context, container, listener, placeholder, adUnitIds, adFormats, loadCallback);
      }
    } else {
        // Reached when the failed unit was the last one; the listener, if any, gets a single
        // onAdFailedToLoad.
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", appsKitSDKLogType, "Banner show tries stopped for placeholder : " + placeholder + " reason : ids end");
      if (listener != null) {
          listener.onAdFailedToLoad();
      }
    }
  }

  @Override
  public final void onAdClicked(MaxAd maxAd) {
    try {
      AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
      AdsSdkHelper instance = AdsSdkHelper.getDefaultInstance();
      String placeholder = this.placeholder;
      String sdkNameUnified = maxAd.getNetworkName();
      String adUnitIdentifier = this.adUnitId;

        analyticsLogger.reportAdEvent(
              instance.buildFullAdBundle(1, placeholder, 3, 1, sdkNameUnified, "max", adUnitIdentifier, null, null, null));
    } catch (Exception e) {
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Error in reporting banner click in Max as " + e);
    }
    if (listener != null) {
        // A click is forwarded to the listener as onAdOpened.
        listener.onAdOpened();
    }
    AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "Banner Clicked : " + maxAd.getPlacement());
  }

  @Override
  public final void onAdDisplayed(MaxAd maxAd) {
    if (listener != null) {
        listener.onAdShown();
    }
    AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Banner Displayed : " + maxAd.getPlacement());
  }

  /**
   * Hide, expand, collapse and display-failure callbacks are ignored; none of them changes the
   * handler's state or notifies the listener.
   */
  @Override
  public final void onAdHidden(MaxAd maxAd) {
    // no-op
  }

  @Override
  public final void onAdExpanded(MaxAd maxAd) {
    // no-op
  }

  @Override
  public final void onAdCollapsed(MaxAd maxAd) {
    // no-op
  }

  @Override
  public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    // no-op
  }
}
