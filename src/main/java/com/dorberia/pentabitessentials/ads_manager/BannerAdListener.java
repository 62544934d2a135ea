/*
 * Receives LevelPlay banner callbacks for one request and walks a fallback chain over its list of
 * unit IDs. The constructor copies the request's ID and banner-type lists so that it can consume
 * them, and it reports a request event. A successful load notifies both callbacks. Then, with no
 * container, it stores the view in the handler as LOADED. With a container and autoReload, it
 * resets the state and starts a fresh load. A failed load drops the head of both lists and asks
 * the handler to retry with what is left, until no IDs remain.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.content.Context;
import android.widget.FrameLayout;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

import java.util.ArrayList;
import java.util.Collections;

import adtypes.BannerType;
import adstate.AdState;
import ads.AdLifecycleListener;
import callbacks.AdCallback;
import analytics.AdsSdkHelper;

public final class BannerAdListener implements LevelPlayBannerAdViewListener {

    public AdLifecycleListener callback;
    public final
    LevelPlayBannerAdView bannerView;
    public final
    FrameLayout container;
    /**
     * Remaining fallback chain; index 0 is the ID currently being tried, and each load failure
     * removes it.
     */
    public final ArrayList<String> ids;
    public final ArrayList<BannerType> adUnitIds;
    public final String adUnitId;
    public String placeholder;
    public final BannerType adFormat;
    public boolean autoReload;
    public final Context context;
    public final BannerAdNetworkHandler adManager;
    /**
     * Taken from the request's renderer and invoked with onLoaded on success; it is passed on when
     * a failure retries through showBannerAd.
     */
    public final AdCallback loadCallback;


    public BannerAdListener(final Context context, NativeAdRequest request, LevelPlayBannerAdView bannerView, boolean autoReload,  BannerAdNetworkHandler adManager,  AdLifecycleListener callback) {
        this.context = context;
        // Copies both lists, so the removals made in onAdLoadFailed never alter the request's own
        // lists.
        this.ids = new ArrayList<>(request.ids);
        this.autoReload = autoReload;
        this.adUnitIds = new ArrayList<>(request.adUnitIds);
        // Only the first banner type is kept as this listener's format, with BANNER as the default
        // when the request gives none; it is reused by the auto-reload request.
        adFormat = adUnitIds.isEmpty() ? BannerType.BANNER : adUnitIds.get(0);
        this.adUnitId = request.adUnitId;
        this.placeholder = request.placeholder;
        this.adManager = adManager;
        this.callback = callback;
        this.loadCallback = request.renderer;
        this.container = request.container;
        this.bannerView = bannerView;
        // A failure to build or report the analytics event is only logged, so construction always
        // completes.
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, placeholder, 1, 1, null, "ironSource", null, null, null, null));
        }catch (Exception e){
            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "Error in record request event of banner in IronSource as : " +e);
        }


    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo adInfo) {
        AdCallback adCallback = loadCallback;
        if (adCallback != null) adCallback.onLoaded();
        if (callback != null) callback.onAdLoaded();
        // No container means the load was only a preload: the view is stored under the current
        // head ID as LOADED.
        if (container == null) {
            adManager.updateAdStateWithAd(ids.get(0), AdState.LOADED, bannerView);
        } else if (autoReload) {
            adManager.updateAdStateWithAd(ids.get(0), AdState.IDLE, null);
            adManager.loadBannerAd(context, placeholder, Collections.singletonList(adUnitId), Collections.singletonList(adFormat), null);
        }
    }
    @Override
    public void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Banner Failed for Placeholder : " + placeholder + " With ID -> " + adUnitId + " reason : \n"  + levelPlayAdError.getErrorMessage());
        // The failure state is recorded under adUnitId, while onAdLoaded keys its state by the
        // head of ids.
        adManager.updateAdStateWithAd(adUnitId, AdState.FAILED_TO_LOAD, null);
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, placeholder, 4, 1, null, "admob", adUnitId, null, null, null));
        }catch (Exception e){
            e.fillInStackTrace();
            AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting fail to load in AdMob banner as : " +e);
        }
        // Assumes ids is not empty. Example: ids [A, B] and adUnitIds [BANNER] become [B] and [],
        // BANNER is added back, and B is tried next.
        ids.remove(0);
        if (!adUnitIds.isEmpty()) adUnitIds.remove(0);
        if (!ids.isEmpty()) {
            // The handler is never given an empty type list while IDs remain, because BANNER is
            // added whenever the types run out first.
            if (adUnitIds.isEmpty()) adUnitIds.add(BannerType.BANNER);
            // The retry keeps the original mode: a preload continues as loadBannerAd, and a placed
            // banner continues as showBannerAd with the same container and renderer.
            if (container == null) adManager.loadBannerAd(context, placeholder, ids, adUnitIds, callback);
            else adManager.showBannerAd(context, container, callback, placeholder, ids, adUnitIds,loadCallback);
        } else {
            AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Banner show tries stopped for placeholder : " + this.placeholder + " reason : ids end");
            // The lifecycle callback hears about a load failure only once the whole chain is used
            // up, not for each failed ID.
            if (callback != null) callback.onAdFailedToLoad();
        }
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo adInfo) {
        if (callback != null) callback.onAdShown();
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdInfo adInfo, LevelPlayAdError error) {
        // The head of ids names the unit that failed to display; the chain is not advanced and no
        // retry is made here.
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Banner Failed to show for Placeholder : " + placeholder + " With ID -> " + ids.get(0) + " reason : \n"  + error.getErrorMessage());

        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, placeholder, 5, 1, null, "admob", ids.get(0), null, null, null));
        }catch (Exception e){
            e.fillInStackTrace();
            AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting fail to show in AdMob banner as : " +e);
        }
    }

    @Override
    public void onAdClicked(LevelPlayAdInfo adInfo) {
        try {
            // Unlike the other events, the click report includes the serving network and unit ID
            // from the SDK's adInfo, with USD as the currency.
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, placeholder, 3, 1, adInfo.getAdNetwork(), "ironSource", adInfo.getAdUnitId(), "USD", null, null));
        }catch (Exception e){
            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "Error in reporting banner click in ironSource as " +e);
        }
        if (callback != null) {
            callback.onAdOpened();
        }
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "ironSource Banner Clicked : " + adInfo.getAdUnitId());
    }
}
