/*
 * Handles Helium banner load results and ad events for one request by working through a list of
 * fallback ad IDs. On a failed load it drops the head ID and banner type, then asks the
 * BannerAdNetworkHandler to load or show again with what remains, until none remain. On success it
 * updates ad state or starts a follow-up load, and it notifies the lifecycle and view callbacks.
 * Click and impression analytics reuse the ad data stored by the latest load result.
 */
package ads.helium;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.heliumsdk.ad.HeliumBannerAd;
import com.chartboost.heliumsdk.ad.HeliumBannerAdListener;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.BannerAdNetworkHandler;
import com.dorberia.pentabitessentials.ads_manager.NativeAdRequest;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.AdLifecycleListener;
import adtypes.BannerType;
import adstate.AdState;
import analytics.AdsSdkHelper;
import callbacks.AdCallback;
import ads.format.AdFormat;
import app.media.StringUtils;

public final class HeliumBannerListener implements HeliumBannerAdListener {

    /**
     * Remaining ad IDs to try, copied from the request so that removing a failed head leaves the
     * caller's list alone; index 0 is the one just attempted.
     */
    public final ArrayList pendingAdIds;
    /**
     * Banner types paired by position with pendingAdIds; this list may be shorter and is topped up
     * with BANNER before a retry.
     */
    public final ArrayList pendingBannerTypes;
    public String placementId;
    public boolean attachToContainer;

    public AdLifecycleListener bannerCallback;

    public final BannerAdNetworkHandler adManager;
    public final Context context;
    public final AdCallback viewCallback;
    public final String bannerId;
    /**
     * Set by every onAdCached call. onAdClicked and onAdImpressionRecorded read partner_id and
     * price from it, and fail inside their catch blocks while it is still null.
     */
    public Map cachedAdData;
    /**
     * Fixed at construction to the first requested type, or BANNER when none was given; it does
     * not change as pendingBannerTypes shrinks.
     */
    public final BannerType currentBannerType;

    public final FrameLayout container;

    public final HeliumBannerAd heliumBannerAd;

    /**
     * Copies the request's ID and type lists so this listener owns its retry state; placement,
     * banner ID, renderer and container are taken as given.
     */
    public HeliumBannerListener(Context context, NativeAdRequest request, HeliumBannerAd heliumBannerAd, boolean attachToContainer, BannerAdNetworkHandler adManager, AdLifecycleListener heliumBannerListener) {
        this.context = context;
        this.pendingAdIds = new ArrayList((List) request.adIds);
        this.placementId = (String) request.placementId;
        this.attachToContainer = attachToContainer;
        this.adManager = adManager;
        this.bannerId = (String) request.bannerId;
        this.bannerCallback = heliumBannerListener;
        this.viewCallback = request.renderer;
        this.container = request.container;
        this.heliumBannerAd = heliumBannerAd;
        this.pendingBannerTypes = new ArrayList(request.bannerTypes);
        if (pendingBannerTypes.isEmpty()) {
            this.currentBannerType = BannerType.BANNER;
        } else {
            this.currentBannerType = (BannerType) pendingBannerTypes.get(0);
        }
    }

    /**
     * Triggered when a banner load request finishes; the exception is non-null when it failed.
     *
     * @param placementName The name of the Placement.
     * @param loadId        The loadId representing a specific load request.
     * @param cachedAd      The data of the cached ad.
     * @param exception     The load error, or null on success.
     */
    @Override
    public final void onAdCached(String placementName, String loadId, Map cachedAd, ChartboostMediationAdException exception) {
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "Banner cached data : " + cachedAd);
        this.cachedAdData = cachedAd;

        //failed callback
        if (exception != null) {

            //state changer method
            this.adManager.updateAdStateWithAd(this.bannerId, AdState.FAILED_TO_LOAD, null);

            // Failure is reported against the first pending ID, which is the one that just failed.
            try {
                // report as banner ad request
                AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, this.placementId, 4, 1, null, "helium", (String) pendingAdIds.get(0), null, null, null));
            } catch (Exception e2) {
                com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Error in reporting banner load fail in Helium as ", e2, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
            }

            //logger as failed to load
            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, StringUtils.newBuilderWith2("Banner Failed to load with Id:  ", this.bannerId, " with reason : ").append(exception.getMessage()).toString());

            //remove from main list
            this.pendingAdIds.remove(0);
            // The type list can be shorter than the ID list, so its head is removed only when
            // present.
            if (!this.pendingBannerTypes.isEmpty()) {
                this.pendingBannerTypes.remove(0);
            }

            //check for more bannerIds
            if (this.pendingAdIds.isEmpty()) {

                //banner callback - failed to load
                if ((bannerCallback != null)) {
                    bannerCallback.onAdFailedToLoad();
                }
                // With no IDs left there is nothing to retry, so the fallback chain ends after the
                // failure callback.
                return;
            }
            // A retry needs at least one type. For example, IDs [A, B] with types [T]: after A
            // fails, IDs are [B] and types are [], which becomes [BANNER].
            if (this.pendingBannerTypes.isEmpty()) {
                this.pendingBannerTypes.add(BannerType.BANNER);
            }

            // Without a container the retry only loads; with one it goes through showBannerAd,
            // passing the original callbacks and renderer along.
            if (container == null) {
                this.adManager.loadBannerAd(context, placementId, pendingAdIds, pendingBannerTypes, bannerCallback);
            } else {
                this.adManager.showBannerAd(context, container, bannerCallback, placementId, pendingAdIds, pendingBannerTypes, viewCallback);
            }
        } else {
            //success callback
            AdCallback adCallback = this.viewCallback;
            if (adCallback != null) {
                adCallback.onAdEvent();
            }
            //success callback
            AdLifecycleListener bannerCallback = this.bannerCallback;
            if (bannerCallback != null) {
                bannerCallback.onAdLoaded();
            }
            // Without a container, the loaded ad is stored as LOADED under the current head ID,
            // while failures above are recorded under bannerId.
            if (container == null) {
                //state changer method
                this.adManager.updateAdStateWithAd((String) this.pendingAdIds.get(0), AdState.LOADED, this.heliumBannerAd);
            } else if (this.attachToContainer) {
                // With a container and attachToContainer set, a new load is started for bannerId
                // with the original type and a null callback.
                this.adManager.loadBannerAd(this.context, this.placementId, Collections.singletonList(bannerId), Collections.singletonList(this.currentBannerType), null);
            }
            //logger as loaded
            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "Banner LOADED with ID -> " + bannerId);
        }
    }

    /**
     * This overridable method will be triggered when the ad badged by the BannerAd was clicked.
     *
     * @param loadId        The loadId representing a specific load request.
     */
    @Override
    public final void onAdClicked(String loadId) {
        try {
            // partner_id comes from the latest cached data. If that map or key is missing, the
            // exception is caught and logged, and the opened callback below still runs.
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, this.placementId, 3, 1, ((String) this.cachedAdData.get("partner_id")).toString(), "helium", loadId, "USD", null, null));
        } catch (Exception e1) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Error in reporting banner clickl in Helium as ", e1, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }

        AdLifecycleListener adLifecycleListener = this.bannerCallback;
        if (adLifecycleListener != null) {
            adLifecycleListener.onAdOpened();
        }

        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "Banner Clicked : " + loadId);
    }

    /**
     * This overridable method will be triggered when ad impression is recorded.
     *
     * @param loadId        The loadId representing a specific load request.
     */
    @Override
    public final void onAdImpressionRecorded(String loadId) {
        // Reported first and outside the try, so it still happens if the revenue report below
        // throws.
        AnalyticsLogger.getInstance().reportD0Impression(context, AdFormat.BANNER, AdNetwork.HELIUM);

        AdCallback viewCallback = this.viewCallback;
        if (viewCallback != null) {
            viewCallback.onAdEvent();
        }

        // The revenue bundle takes partner_id and price from the cached ad data as strings; any
        // failure is logged, not rethrown.
        try {
            //impression analytics
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildRevenueBundle(this.placementId, 1, (String) this.cachedAdData.get("partner_id"), loadId, "USD", (String) this.cachedAdData.get("price")));
        } catch (Exception e1) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Error in reporting banner imp in Helium as ", e1, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public final void onAdViewAdded(String placementName, View fullscreenView) {
        // Runs the interface's default handling first, then reports the banner as shown.
        HeliumBannerAdListener.super.onAdViewAdded(placementName, fullscreenView);
        AdLifecycleListener bannerCallback = this.bannerCallback;
        if (bannerCallback != null) {
            bannerCallback.onAdShown();
        }
    }
}
