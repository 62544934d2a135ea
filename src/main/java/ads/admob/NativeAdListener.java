/*
 * Listens to one native ad request that walks a list of fallback unit ids. remainingIds starts as
 * a copy of the request's ids, and its head is the unit now loading. On a load failure that unit
 * is marked FAILED_TO_LOAD and reported, the head is dropped, and the rest are retried through
 * NativeAdManager.loadAndShow when there is a container, or through preload when there is none.
 * Once no ids are left, the callback runs and the SDK failure is passed on. Load, open and
 * impression events update the manager's state for adId or report analytics.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.BannerAdRequest;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.ArrayList;
import java.util.List;

import callbacks.AdCallback;
import ads.format.AdFormat;
import analytics.AdsSdkHelper;
import adstate.AdState;
import logging.AdLogger;

public final class NativeAdListener extends AdListener {

    public final NativeAdManager loader;
    public final AdCallback callback;
    public final FrameLayout container;
    public final Integer layoutId;
    /**
     * Set by NativeAdLoadListener when the ad arrives; before that it is null, and the failure
     * report below always sends null as the source.
     */
    public String adSourceName;
    public final boolean autoReload;
    public final Context context;
    /**
     * A copy of the request's list, so removing the failed head here leaves the caller's list
     * unchanged.
     */
    public final ArrayList<String> remainingIds;
    public final String adId;
    /**
     * Starts as the request's group; NativeAdManager.tryShowLoaded overwrites it when the cached
     * ad is shown for another request, so later click reports carry the newer group.
     */
    public String placement;

    public NativeAdListener(Context context, BannerAdRequest request, NativeAdManager loader, Integer layoutId) {
        super();
        this.loader = loader;
        this.callback = request.adSize;
        this.container = request.container;
        this.layoutId = layoutId;
        this.adId = (String) request.adUnitId;
        this.autoReload = request.isNative;
        this.context = context;
        this.remainingIds = new ArrayList<>((List<String>) request.adIds);
        this.placement = (String) request.placeholder;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, this.placement, 3, 5, this.adSourceName, "admob", this.adId, null, null, null));
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Error in reporting click in AdMob Native as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.INFO);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        StringBuilder sb = new StringBuilder("Native Fail to Load with ID -> ");
        sb.append(this.adId).append(" reason : \n").append(loadAdError.getMessage()).append(" \n response Info: \n");
        sb.append(loadAdError.getResponseInfo());
        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, sb.toString());
        // The failed unit is recorded before any fallback starts, so its state shows the failure
        // even if a later id succeeds.
        this.loader.updateAdStateWithAd(this.adId, AdState.FAILED_TO_LOAD, null);
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, this.placement, 4, 5, null, "admob", this.adId, null, null, null));
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Error in reporting request in AdMob Native as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
        // Fall back to the next ad unit id, if any is left
        this.remainingIds.remove(0);
        // true ^ isEmpty() equals !isEmpty(). Example: with ids [A, B], if A fails the list
        // becomes [B] and B is requested; if B then fails the list is empty and the else branch
        // runs.
        if (true ^ this.remainingIds.isEmpty()) {
            Context context2 = this.context;
            FrameLayout frameLayout = this.container;
            String tag = this.placement;
            // With a container the retry also shows the ad; the cast to Activity relies on that
            // case coming from loadAndShow, whose context is an Activity.
            if (!(frameLayout == null)) {
                Activity activity = (Activity) context2;
                boolean preLoad = this.autoReload;
                AdCallback callback = this.callback;
                // loadAndShow first shows any remaining id that already holds a loaded ad;
                // otherwise loadNative builds a new listener over the shorter list, and this
                // instance no longer takes part.
                this.loader.loadAndShow(activity, tag, this.remainingIds, preLoad, frameLayout, callback, this.layoutId);
            } else {
                this.loader.preload(context2, this.remainingIds, tag, this.autoReload);
            }
        } else {
            // The caller's callback runs only after every id has failed, not once per failure.
            AdCallback callback2 = this.callback;
            if (callback2 != null) {
                callback2.a();
            }
            super.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AnalyticsLogger instance = AnalyticsLogger.getInstance();
        Context context = this.context;
        AdFormat adFormat = AdFormat.NATIVE;
        AdNetwork adNetwork = AdNetwork.ADMOB;
        instance.reportD0Impression(context, adFormat, adNetwork);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Only the state is set here; the NativeAd object itself is stored or shown by
        // NativeAdLoadListener.
        this.loader.updateAdState(this.adId, AdState.LOADED);
        AdCallback callback = this.callback;
        // This runs on load even when no container is given; with a container, populateView also
        // invokes the same callback.
        if (callback != null) {
            callback.a();
        }
        AdLogger.appendAndLog(new StringBuilder("Native loaded with ID : "), this.adId, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        // The open event only updates state; no analytics event is sent for it.
        this.loader.updateAdState(this.adId, AdState.SHOWING);
    }
}
