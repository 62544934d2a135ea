/*
 * Manages AdMob native ads on top of AdStateStore, whose adStates map holds an AdInfo2 per unit id
 * with a state and an optional loaded ad object. loadAndShow and preload first call tryShowLoaded,
 * which scans the ids in order for one already holding an ad. Failing that, they mark the first id
 * LOADING and call loadNative, which reports the request, builds both listeners and starts an
 * AdLoader on that id. The listeners call back into populateView, updateAdStateWithAd and preload,
 * and on failure into loadAndShow or preload with the remaining ids. populateView inflates a
 * NativeAdView, binds the asset views it has and replaces the container's contents.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorberia.pentabitessentials.ads_manager.AdInfo2;
import com.dorberia.pentabitessentials.ads_manager.BannerAdRequest;
import com.dorberia.pentabitessentials.ads_manager.AdStateStore;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import callbacks.AdCallback;
import ads.format.AdFormat;
import analytics.AdsSdkHelper;
import adstate.AdState;
import logging.AdLogger;

public final class NativeAdManager extends AdStateStore {

    public final boolean enabled = true;
    /**
     * Keyed by the first unit id of each loadNative call; a later request with the same first id
     * replaces the entry. tryShowLoaded uses it to update the placement of the listener attached
     * to a cached ad.
     */
    public final HashMap<String, NativeAdListener> listeners = new HashMap<>();

    public NativeAdManager() {
    }

    // -------------------------------------------------------------------------
    // VIEW POPULATION
    // -------------------------------------------------------------------------
    public static void populateView(
            Activity activity,
            NativeAd nativeAd,
            android.widget.FrameLayout parent,
            AdCallback callback,
            Integer layoutId) {

        // The callback runs before inflation, so it has already fired even if inflating or
        // attaching the view fails.
        if (callback != null) callback.a();

        NativeAdView adView;
        // A null layoutId falls back to the bundled default layout; either way the inflated root
        // must be a NativeAdView, or the cast throws.
        if (layoutId != null) {
            adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
        } else {
            adView = (NativeAdView) activity.getLayoutInflater().inflate(com.dorberia.wallpaper.R.layout.ad_unified, null);
        }

        // Each asset view is registered only if the layout contains it, so a custom layout may
        // leave any of them out; the binding code below skips views that were not registered.
        if (adView.findViewById(com.dorberia.wallpaper.R.id.ad_media) != null)
            adView.setMediaView(adView.findViewById(com.dorberia.wallpaper.R.id.ad_media));

        if (adView.findViewById(com.dorberia.wallpaper.R.id.ad_headline) != null)
            adView.setHeadlineView(adView.findViewById(com.dorberia.wallpaper.R.id.ad_headline));

        if (adView.findViewById(com.dorberia.wallpaper.R.id.ad_body) != null)
            adView.setBodyView(adView.findViewById(com.dorberia.wallpaper.R.id.ad_body));

        if (adView.findViewById(com.dorberia.wallpaper.R.id.ad_call_to_action) != null)
            adView.setCallToActionView(adView.findViewById(com.dorberia.wallpaper.R.id.ad_call_to_action));

        if (adView.findViewById(com.dorberia.wallpaper.R.id.ad_app_icon) != null)
            adView.setIconView(adView.findViewById(com.dorberia.wallpaper.R.id.ad_app_icon));

        if (adView.findViewById(com.dorberia.wallpaper.R.id.ad_price) != null)
            adView.setPriceView(adView.findViewById(com.dorberia.wallpaper.R.id.ad_price));

        if (adView.findViewById(com.dorberia.wallpaper.R.id.ad_stars) != null)
            adView.setStarRatingView(adView.findViewById(com.dorberia.wallpaper.R.id.ad_stars));

        if (adView.findViewById(com.dorberia.wallpaper.R.id.ad_store) != null)
            adView.setStoreView(adView.findViewById(com.dorberia.wallpaper.R.id.ad_store));

        if (adView.findViewById(com.dorberia.wallpaper.R.id.ad_advertiser) != null)
            adView.setAdvertiserView(adView.findViewById(com.dorberia.wallpaper.R.id.ad_advertiser));


        // Headline and media are bound without checking whether the ad supplies them, unlike the
        // optional assets below, which toggle visibility.
        if (adView.getHeadlineView() != null)
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (adView.getMediaView() != null)
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing text asset hides its view with INVISIBLE, which keeps its space in the layout;
        // the icon uses GONE instead, which collapses its space.
        if (nativeAd.getBody() == null) {
            if (adView.getBodyView() != null) adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (nativeAd.getCallToAction() == null) {
            if (adView.getCallToActionView() != null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        // The icon is shown from the ad image's drawable; a null image hides the view entirely.
        if (nativeAd.getIcon() == null) {
            if (adView.getIconView() != null) adView.getIconView().setVisibility(View.GONE);
        } else {
            if (adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (nativeAd.getPrice() == null) {
            if (adView.getPriceView() != null) adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (nativeAd.getStore() == null) {
            if (adView.getStoreView() != null) adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getStoreView() != null) {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        }

        // The rating arrives as a Double and is narrowed to float for RatingBar.
        if (nativeAd.getStarRating() == null) {
            if (adView.getStarRatingView() != null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getStarRatingView() != null) {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (nativeAd.getAdvertiser() == null) {
            if (adView.getAdvertiserView() != null) adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getAdvertiserView() != null) {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // The ad is attached only after every available asset view is registered and filled.
        adView.setNativeAd(nativeAd);

        try {
            // The container is cleared so that it holds only this ad; an exception while attaching
            // is logged and not rethrown, so the caller still gets true from tryShowLoaded.
            if (adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);

            parent.removeAllViews();
            parent.addView(adView);

        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("AdMob: Error in setting Native AdView in FrameLayout as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public AdFormat getAdFormat() {
        // Tells AdStateStore that these entries are native ads.
        return AdFormat.NATIVE;
    }

    // -------------------------------------------------------------------------
    // TRY SHOW ALREADY LOADED
    // -------------------------------------------------------------------------
    public boolean tryShowLoaded(
            Context context,
            FrameLayout frameLayout,
            Integer layoutId,
            String requestKey,
            List<String> ids,
            AdCallback callback,
            boolean noReload
    ) {

        // adStates is read as a raw map keyed by unit id.
        HashMap adInfoMap = (HashMap) this.adStates;

        Pair<String, AdInfo2> storedItem = null;
        // Ids are checked in list order, and the first one with a stored ad object wins. Example:
        // for ids [A, B, C] where only B and C hold ads, B is selected.
        Iterator<String> iterator1 = ids.iterator();
        while (iterator1.hasNext()) {
            String id = iterator1.next();
            AdInfo2 adInfo = (AdInfo2) adInfoMap.get(id);
            if (adInfo != null && adInfo.adObject != null) {
                storedItem = new Pair<>(id, adInfo);
                break;
            }
        }
        if (storedItem == null) return false;

        AdInfo2 nativeItem = storedItem.second;

        if (nativeItem.adObject == null)
            return false;

        AnalyticsLogger.getInstance()
                .logToConsole(
                        AppsKitSDKLogType.INFO,
                        "Native already loaded for " + storedItem.first
                );

        // With no container (the preload path), a cached hit only returns true and leaves the
        // stored ad and its state unchanged.
        if (frameLayout != null) {

            // The listener attached when this ad was loaded gets the new request key, so its later
            // click reports name the current placement.
            NativeAdListener nativeAdListener = listeners.get(storedItem.first);

            if (nativeAdListener != null) {
                nativeAdListener.placement = requestKey;
            }
            boolean preLoad;

            NativeAd nativeAd = (NativeAd) nativeItem.adObject;
            populateView(
                    (Activity) context,
                    nativeAd,
                    frameLayout,
                    callback,
                    layoutId
            );
            // Unless noReload is set, the shown unit is recorded as IDLE with a null ad object,
            // and if its post-loading flag is on, a single-id preload starts for it.
            if (!noReload) {

                String showAdId = storedItem.first;
                preLoad = nativeItem.isPostLoadingEnabled;
                updateAdStateWithAd(showAdId, AdState.IDLE, null);
                if (preLoad) {
                    preload(context, Collections.singletonList(showAdId), requestKey, false);
                }
            }

        }

        // true means a stored ad was found, whether or not it was drawn.
        return true;
    }

    // -------------------------------------------------------------------------
    // MAIN LOADER
    // -------------------------------------------------------------------------
    public void loadNative(
            Context context,
            FrameLayout container,
            Integer layoutId,
            String groupId,
            List<String> adUnitIds,
            AdCallback callback,
            boolean noReload
    ) {

        // adUnitIds must be non-empty; only its first id is requested here, and the rest serve as
        // fallbacks through NativeAdListener.
        String primaryId = adUnitIds.get(0);

        try {
            AnalyticsLogger.getInstance().reportAdEvent(
                    AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                            1,
                            groupId,
                            1,
                            5,
                            null,
                            "admob",
                            primaryId,
                            null,
                            null,
                            null
                    )
            );
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Error in reporting request in AdMob Native as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }

        // The request bundles the first id, the group, the full id list, the flag, the container
        // and the callback; NativeAdListener reads these back from it.
        BannerAdRequest request = new BannerAdRequest(
                adUnitIds.get(0),
                groupId,
                adUnitIds,
                noReload,
                container,
                callback
        );

        NativeAdListener listener =
                new NativeAdListener(context, request, this, layoutId);

        listeners.put(adUnitIds.get(0), listener);

        // The same NativeAdListener is stored in listeners, attached as the AdListener and handed
        // to NativeAdLoadListener, so the source name set on load reaches the instance that
        // reports clicks. Video ads start muted.
        AdLoader adLoader =
                new AdLoader.Builder(context, adUnitIds.get(0))
                        .forNativeAd(new NativeAdLoadListener(
                                this,
                                adUnitIds,
                                listener,
                                groupId,
                                container,
                                context,
                                callback,
                                layoutId,
                                noReload
                        ))
                        .withAdListener(listener)
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder()
                                        .setVideoOptions(
                                                new VideoOptions.Builder()
                                                        .setStartMuted(true)
                                                        .build()
                                        )
                                        .build()
                        )
                        .build();

        // The load is asynchronous; results arrive only through the two listeners built above.
        adLoader.loadAd(new AdRequest.Builder().build());

        AdLogger.appendAndLog(new StringBuilder("Native loading with ID -> "), adUnitIds.get(0), AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
    }


    // -------------------------------------------------------------------------
    // LOAD AND SHOW
    // -------------------------------------------------------------------------
    public void loadAndShow(
            Activity activity,
            String groupId,
            List<String> adUnitIds,
            boolean noReload,
            FrameLayout container,
            AdCallback callback,
            Integer layoutId
    ) {

        if (!enabled) return;

        // A stored ad under any of the ids ends the call here; otherwise the first id is marked
        // LOADING before the request is made.
        if (tryShowLoaded(activity, container, layoutId, groupId, adUnitIds, callback, noReload))
            return;

        updateAdState(adUnitIds.get(0), AdState.LOADING);

        loadNative(activity, container, layoutId, groupId, adUnitIds, callback, noReload);
    }

    // -------------------------------------------------------------------------
    // PRELOAD
    // -------------------------------------------------------------------------
    public void preload(
            Context context,
            List<String> adUnitIds,
            String groupId,
            boolean noReload
    ) {

        // A preload is skipped when any of the ids already holds an ad; with a null container,
        // tryShowLoaded draws nothing and leaves that ad stored.
        if (tryShowLoaded(context, null, null, groupId, adUnitIds, null, noReload)) {

            AnalyticsLogger.getInstance()
                    .logWithTag(
                            "PTB_LOG_ADS",
                            AppsKitSDKLogType.ERROR,
                            "Native Ad ad already loaded in list of ids"
                    );

            return;
        }

        updateAdState(adUnitIds.get(0), AdState.LOADING);

        // A null container, layout and callback make NativeAdLoadListener store the ad as LOADED
        // instead of drawing it, and make a load failure fall back through preload.
        loadNative(context, null, null, groupId, adUnitIds, null, noReload);
    }
}
