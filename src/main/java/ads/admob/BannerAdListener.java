/*
 * Receives the AdMob callbacks for one banner request and turns them into ad-state updates,
 * analytics events and calls on the app's listeners. The constructor copies the request's ad unit
 * ids and banner types into private lists and reports the request. On each load failure the head
 * id and type are dropped, and the handler is asked to load or show a banner with what is left,
 * until the ids run out. On success the view is stored in the handler as LOADED when there is no
 * container. With a container and post-load on, the request is set IDLE and one more banner is
 * requested.
 */
package ads.admob;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.impl.c9_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.BannerAdNetworkHandler;
import com.dorberia.pentabitessentials.ads_manager.NativeAdRequest;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import ads.AdLifecycleListener;
import analytics.AdsSdkHelper;
import callbacks.AdCallback;
import logging.AdLogger;
import ads.format.AdFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BannerAdListener extends AdListener {

    public final AdView adView;
    public FrameLayout container;
    public String adSourceName;
    public final BannerAdNetworkHandler adsManager;
    public final Context context;
    public AdLifecycleListener listener;
    /**
     * Own copy of the request's ad unit ids, head first; onAdFailedToLoad removes the head after
     * each failure, so the caller's list is left untouched.
     */
    public final ArrayList<String> adUnitIds;
    /**
     * Chosen once in the constructor from the first requested type; the post-load reload in
     * onAdLoaded reuses it even after failures have shifted adTypes.
     */
    public final adtypes.BannerType adType;
    /**
     * Own copy of the requested banner types, kept in step with adUnitIds and shortened with it on
     * each failure.
     */
    public final ArrayList<adtypes.BannerType> adTypes;
    /**
     * When true and a container is set, a successful load at once requests another banner for the
     * same request id.
     */
    public boolean postLoadEnabled;
    public final String adRequestId;
    /**
     * Placeholder name sent with every analytics event and passed on when retrying or reloading.
     */
    public String placeholder;
    public final AdCallback loadListener;

    public BannerAdListener(Context context, NativeAdRequest options, AdView view, boolean postLoadEnabled, BannerAdNetworkHandler adsManager, AdLifecycleListener listener) {
        this.container = options.container;
        this.context = context;
        this.postLoadEnabled = postLoadEnabled;
        this.adUnitIds = new ArrayList((List) options.adUnitIdList);
        this.loadListener = options.renderer;
        this.adRequestId = (String) options.adRequestId;
        this.adsManager = adsManager;
        this.adView = view;
        placeholder = (String) options.placeholder;
        this.listener = listener;
        this.adTypes = new ArrayList(options.adUnitIds);

        // With no types given the banner falls back to BANNER, so adType is never null.
        if (this.adTypes.isEmpty()) {
            adType = adtypes.BannerType.BANNER;
        } else {
            adType = this.adTypes.get(0);
        }

        // Reporting the request must not break construction: any exception here is caught and
        // logged, including one from adUnitIds.get(0) on an empty list.
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                    1,
                    placeholder,
                    1,
                    1,
                    null,
                    "admob",
                    adUnitIds.get(0),
                    null,
                    null,
                    null
            ));
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                    "Error in reporting request in AdMob banner as : ",
                    e,
                    AnalyticsLogger.getInstance(),
                    "PTB_LOG_ANALYTICS",
                    AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        try {
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                    1,
                    placeholder,
                    3,
                    1,
                    adSourceName,
                    "admob",
                    adView.getAdUnitId(),
                    null,
                    null,
                    null)
            );
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                    "Error in reporting click in AdMob banner as : ",
                    e,
                    AnalyticsLogger.getInstance(),
                    "PTB_LOG_ADS",
                    AppsKitSDKLogType.INFO);
        }
        // The click is reported before the listener runs, and a reporting exception is logged at
        // INFO level without stopping the listener call.
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AnalyticsLogger.getInstance().logWithTag(
                "PTB_LOG_ADS",
                AppsKitSDKLogType.ERROR,
                "Banner Failed for Placeholder : " + placeholder + " With ID -> " + adUnitIds.get(0) + " reason : \n" + loadAdError.getMessage() + " \n response Info: \n" + loadAdError.getResponseInfo()
        );

        // Update ad state
        adsManager.updateAdStateWithAd(adRequestId, adstate.AdState.FAILED_TO_LOAD, null);

        // Analytics
        try {
            // Same bundle as the request event except for the third argument, and it carries
            // adRequestId where the request event carried the first ad unit id.
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                    1,
                    placeholder,
                    4,
                    1,
                    null,
                    "admob",
                    adRequestId,
                    null,
                    null,
                    null
            ));
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                    "Error in reporting fail to load in AdMob banner as : ",
                    e,
                    AnalyticsLogger.getInstance(),
                    "PTB_LOG_ADS",
                    AppsKitSDKLogType.ERROR);
        }
        // Dropping the failed head makes the next id the one tried: for ids [A, B] and types [X],
        // failing on A leaves ids [B] and types [], which the BANNER default below refills before
        // retrying B.
        adUnitIds.remove(0);
        if (!adTypes.isEmpty()) {
            adTypes.remove(0);
        }
        if (!adUnitIds.isEmpty()) {
            AdLogger.appendAndLog(
                    new StringBuilder("Banner Retry for Placeholder : "),
                    placeholder,
                    AnalyticsLogger.getInstance(),
                    AppsKitSDKLogType.INFO
            );

            if (adTypes.isEmpty()) {
                adTypes.add(adtypes.BannerType.BANNER);
            }
            // Without a container the retry only preloads through loadBannerAd; with one,
            // showBannerAd receives the container together with the same listener and
            // loadListener.
            if (container == null) {
                adsManager.loadBannerAd(context, placeholder, adUnitIds, adTypes, listener);
            } else {
                adsManager.showBannerAd(context, container, listener, placeholder, adUnitIds, adTypes, loadListener);
            }
        } else {
            AnalyticsLogger.getInstance().logWithTag(
                    "PTB_LOG_ADS",
                    AppsKitSDKLogType.ERROR,
                    "Banner show tries stopped for placeholder : " + placeholder + " reason : ids end"
            );

            // Listeners hear about failure only once every id has failed; earlier failures lead to
            // a retry and a log line only.
            if (listener != null) {
                listener.onAdFailedToLoad();
            }
            super.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdImpression() {
        // Impressions are reported through reportD0Impression with the banner format and the AdMob
        // network instead of a full ad bundle.
        super.onAdImpression();
        AnalyticsLogger.getInstance().reportD0Impression(FirebaseConfig.getInstance().context, AdFormat.BANNER, AdNetwork.ADMOB);
    }

    @Override
    public final void onAdLoaded() {
        BaseAdView loadedAdView = adView;
        super.onAdLoaded();
        AdLogger.appendAndLog(
                new StringBuilder("AdMob: Banner LOADED With ID : ").append(adRequestId).append(" for placeholder : "),
                placeholder,
                AnalyticsLogger.getInstance(),
                AppsKitSDKLogType.INFO
        );

        // The source name is kept for later events such as the click report; if the response info
        // chain cannot be read, adSourceName keeps its previous value, null until first set, and
        // loading continues.
        try {
            adSourceName = loadedAdView.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                    "Error in getting adSource for banner in AdMob as :  ",
                    e,
                    AnalyticsLogger.getInstance(),
                    "PTB_LOG_ADS",
                    AppsKitSDKLogType.ERROR);
        }

        // No container means the banner was only preloaded, so the view is handed to the handler
        // with LOADED for a later show.
        if (container == null) {
            adsManager.updateAdStateWithAd(adRequestId, adstate.AdState.LOADED, loadedAdView);
        } else {

            // With a container, post-load resets the request state to IDLE before requesting one
            // more banner with adRequestId as its only id, the original adType and no listener.
            if (postLoadEnabled) {
                adsManager.updateAdState(adRequestId, adstate.AdState.IDLE);
                AdLogger.appendAndLog(
                        new StringBuilder("AdMob: Banner Post Load Enabled for adRequestId : "),
                        adRequestId,
                        AnalyticsLogger.getInstance(),
                        AppsKitSDKLogType.INFO
                );

                adsManager.loadBannerAd(context, placeholder, Collections.singletonList(adRequestId), Collections.singletonList(adType), null);
            } else {
                AdLogger.appendAndLog(
                        new StringBuilder("AdMob: Banner Post Load Disabled for adRequestId : "),
                        adRequestId,
                        AnalyticsLogger.getInstance(),
                        AppsKitSDKLogType.INFO
                );
            }
        }

        final String impressionPlaceholder = placeholder;

        // The paid-event listener can only be attached to a non-null view; otherwise an error is
        // logged instead.
        if (loadedAdView == null) {
            AnalyticsLogger.getInstance().logWithTag(
                    "PTB_LOG_ADS",
                    AppsKitSDKLogType.ERROR,
                    "Error in reporting impression in AdMob banner as ad is null "
            );
        } else {
            loadedAdView.setOnPaidEventListener(new c9_2(this, loadedAdView, impressionPlaceholder, 6));
        }

        // The request's loadListener is told first, then the lifecycle listener.
        if (loadListener != null) {
            loadListener.onLoaded();
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
        super.onAdLoaded();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}
