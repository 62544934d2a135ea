/*
 * Loads, caches and shows banner ads through one of four mediation SDKs, picked by adNetworkType:
 * 0 for LevelPlay, 1 for AdMob, 2 for Helium and any other value for MAX. loadBannerAd starts
 * loads with no container. showBannerAd first tries to put an already cached view into the given
 * FrameLayout, and otherwise creates, attaches and loads a new one. Both paths store the network's
 * listener in cachedBanners under the first ad unit id, so a later cached show can give it fresh
 * callback, placement and post-load values. The cached-show methods reuse a view only when its
 * adStates entry holds an adObject. After a cached show the unit is reset to IDLE with a null ad
 * and, when post-loading is on, loaded again.
 */
package com.dorberia.pentabitessentials.ads_manager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Pair
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.chartboost.heliumsdk.ad.HeliumBannerAd
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import ads.format.AdFormat
import ads.AdLifecycleListener
import ads.admob.BannerAdListener as AdMobBannerListener
import adevents.AdLoadRequest
import adstate.AdState
import adtypes.BannerType
import analytics.AdsSdkHelper
import callbacks.AdCallback
import ads.helium.HeliumBannerListener
import ads.max.MaxBannerListener
import prefs.AppPreferences

/**
 * Keeps one network type for its whole lifetime. adStates, updateAdState and updateAdStateWithAd
 * come from AdStateStore. Implementing MaxAdRevenueListener lets loadMaxBanner register this
 * instance as the revenue listener of every MaxAdView it creates, so MAX revenue arrives in
 * onAdRevenuePaid.
 */
class BannerAdNetworkHandler(@JvmField val adNetworkType: Int) : AdStateStore(),
    MaxAdRevenueListener {
    /**
     * Maps an ad unit id to the listener made for its latest load. A new load of the same unit
     * replaces the entry, and nothing here removes entries. The cached-show methods read values
     * back with a cast to their own network's listener type, so a given id must be loaded through
     * only one network.
     */
    @JvmField
    val cachedBanners = hashMapOf<Any, Any>()

    override fun getAdFormat(): AdFormat {
        return AdFormat.BANNER
    }

    /**
     * Only adIds[0] is used, so an empty list throws IndexOutOfBoundsException. The listener is
     * stored first so showCachedMaxBanner can find it later. A load event tagged "max" is
     * reported, and the new view gets the listener, with this class as its revenue listener.
     */
    fun loadMaxBanner(
        context: Context,
        adIds: List<String>,
        placeholder: String,
        listener: MaxBannerListener,
        viewGroup: FrameLayout?
    ) {
        cachedBanners[adIds[0]] = listener
        val bundle = AdsSdkHelper.buildFullAdBundle(
            1,
            placeholder,
            1,
            1,
            null,
            "max",
            adIds[0],
            null,
            null,
            null
        )
        AnalyticsLogger.getInstance().reportAdEvent(bundle)

        val adView = MaxAdView(adIds[0], context)
        // The listener keeps a reference to its view as well as being registered on it.
        listener.adView = adView
        adView.setListener(listener)
        adView.setRevenueListener(this)

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        // The width fills the parent. The height is the SDK's adaptive banner height converted
        // from dp to pixels, so 50 dp on a screen with density 3.0 gives 150 px.
        val height = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize(context).height)
        adView.layoutParams = ViewGroup.LayoutParams(width, height)
        // With no container the view loads detached, and autoShow keeps whatever value the
        // listener already holds. With a container the view is attached before loading, and
        // autoShow follows the unit's post-loading flag when a state entry exists.
        viewGroup?.let {
            it.addView(adView)
            adStates[adIds[0]]?.let { info ->
                listener.autoShow = info.isPostLoadingEnabled
            }
        }
        adView.loadAd()
    }

    /**
     * Walks adIds in order and takes the first unit whose state holds a non-null ad object,
     * whatever that state is. It returns false when no unit qualifies. With a null viewGroup the
     * view is only detached and marked LOADED, and the method still returns true, which
     * loadBannerAd takes as ready. With a container the view is shown, the unit is reset to IDLE
     * with a null ad, and it is reloaded when post-loading is enabled.
     */
    fun showCachedLevelPlayBanner(
        context: Context,
        viewGroup: FrameLayout?,
        bannerCallback: AdLifecycleListener?,
        placeholder: String,
        adIds: List<String>,
        adTypes: List<BannerType>,
        dismissCallBack: AdCallback?
    ): Boolean {
        var found: Pair<String, AdInfo2>? = null
        for (id in adIds) {
            val st = adStates[id]
            if (st == null) continue
            if (st.adObject != null) {
                found = Pair(id, st)
                break
            }
        }
        // The first banner type is used only for the reload below; an empty list falls back to
        // BANNER.
        val listenerAdType =
            adTypes.getOrElse(0) { BannerType.BANNER }
        if (found != null) {
            val adUnit = found.first
            val info = found.second
            // The cast expects an object created by the LevelPlay path; an object of another type
            // here throws ClassCastException.
            val cachedAdView = info.adObject as LevelPlayBannerAdView?
            if (cachedAdView != null) {
                // A view can have only one parent, and addView throws if it already has one, so
                // the view is detached from wherever it was last shown.
                if (cachedAdView.parent != null) {
                    (cachedAdView.parent as ViewGroup).removeView(cachedAdView)
                }
                // LOADED is set before the container check, so a call without a container leaves
                // the unit LOADED with its object still in place.
                updateAdState(adUnit, AdState.LOADED)
                viewGroup?.let { container ->
                    // Update listener with fresh values if it exists in cachedBanners
                    val cachedBannerListener = cachedBanners[adUnit] as BannerAdListener?
                    cachedBannerListener?.apply {
                        // The listener from the earlier load is reused, so callbacks from this
                        // view now go to the caller of this show rather than the earlier one.
                        this.callback = bannerCallback
                        this.placeholder = placeholder
                        this.autoReload = info.isPostLoadingEnabled
                    }

                    // Clearing the container first leaves this banner as its only child.
                    container.removeAllViews()
                    container.addView(cachedAdView)

                    // dismissCallBack runs once the view is in the container, before the state
                    // moves to SHOWING.
                    dismissCallBack?.onComplete()
                    // SHOWING is replaced by IDLE just below, so the shown view can't be handed
                    // out again by a later cached show unless a new load stores one.
                    updateAdState(adUnit, AdState.SHOWING)
                    if (info.isPostLoadingEnabled) {
                        updateAdStateWithAd(adUnit, AdState.IDLE, null)
                        // The reload covers only this unit and the first banner type, with no
                        // lifecycle callback. It goes through loadBannerAd, which takes the branch
                        // for this instance's adNetworkType.
                        loadBannerAd(context, placeholder, listOf(adUnit), listOf(listenerAdType), null)
                    } else {
                        updateAdStateWithAd(adUnit, AdState.IDLE, null)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Follows the same selection and show sequence as showCachedLevelPlayBanner, but for a
     * MaxAdView. It refreshes a MaxBannerListener's placeholder, lifecycle listener and autoShow
     * flag. It returns true whenever a cached view is found, including when viewGroup is null.
     */
    fun showCachedMaxBanner(
        context: Context,
        viewGroup: FrameLayout?,
        bannerCallback: AdLifecycleListener?,
        placeholder: String,
        adIds: List<String>,
        adTypes: List<BannerType>,
        dismissCallBack: AdCallback?
    ): Boolean {
        var found: Pair<String, AdInfo2>? = null
        for (id in adIds) {
            val st = adStates[id]
            if (st == null) continue
            if (st.adObject != null) {
                found = Pair(id, st)
                break
            }
        }
        val listenerAdType =
            adTypes.getOrElse(0) { BannerType.BANNER }
        if (found != null) {
            val adUnit = found.first
            val info = found.second
            // The cast expects a view stored by the MAX path; any other object here throws
            // ClassCastException.
            val cachedAdView = info.adObject as MaxAdView?
            if (cachedAdView != null) {
                if (cachedAdView.parent != null) {
                    (cachedAdView.parent as ViewGroup).removeView(cachedAdView)
                }
                updateAdState(adUnit, AdState.LOADED)
                viewGroup?.let { container ->
                    // Update listener with fresh values if it exists in cachedBanners
                    val cachedBannerListener = cachedBanners[adUnit] as MaxBannerListener?
                    cachedBannerListener?.apply {
                        this.placeholder = placeholder
                        this.listener = bannerCallback
                        // autoShow mirrors the post-loading flag, as in loadMaxBanner.
                        this.autoShow = info.isPostLoadingEnabled
                    }

                    container.removeAllViews()
                    container.addView(cachedAdView)

                    dismissCallBack?.onComplete()
                    updateAdState(adUnit, AdState.SHOWING)
                    // The unit is reset to IDLE with a null ad on both branches; only the reload
                    // depends on post-loading.
                    if (info.isPostLoadingEnabled) {
                        updateAdStateWithAd(adUnit, AdState.IDLE, null)
                        loadBannerAd(context, placeholder, listOf(adUnit), listOf(listenerAdType), null)
                    } else {
                        updateAdStateWithAd(adUnit, AdState.IDLE, null)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Shows a cached AdMob banner ad if one is available for the given list of ad IDs.
     *
     * The first ad ID with a cached AdView is detached from its previous parent and, when a
     * container is given, attached to it after the cached listener has been updated.
     * The ad is post-loaded again afterwards if post-loading is enabled.
     *
     * @param context Context used for ad operations.
     * @param viewGroup The container where the ad will be displayed. Can be `null` to skip showing.
     * @param bannerCallback Lifecycle callback handed to the cached listener.
     * @param placeholder The placement identifier of the ad.
     * @param adIds List of ad unit IDs to check in order of priority.
     * @param adTypes Banner types; the first one is used when post-loading.
     * @param displayCallback Optional callback invoked once the ad has been added to the container.
     *
     * @return `true` if a cached ad was used, `false` otherwise.
     */
    fun showCachedAdMobBanner(
        context: Context,
        viewGroup: FrameLayout?,
        bannerCallback: AdLifecycleListener?,
        placeholder: String,
        adIds: List<String>,
        adTypes: List<BannerType>,
        displayCallback: AdCallback?
    ): Boolean {
        // Units with no state entry or no ad object are skipped, so the first listed unit holding
        // an object wins, even if later units hold one too.
        var found: Pair<String, AdInfo2>? = null
        for (id in adIds) {
            val st = adStates[id]
            if (st == null) continue
            if (st.adObject != null) {
                found = Pair(id, st)
                break
            }
        }
        val listenerAdType =
            adTypes.getOrElse(0) { BannerType.BANNER }

        if (found != null) {
            val adUnit = found.first
            val info = found.second
            val cached = info.adObject
            if (cached != null) {
                // Any exception from the cast or from the view handling below is caught and turned
                // into false. The caller then loads a new banner instead.
                try {
                    val adView = cached as AdView
                    // Detach the cached AdView from its previous parent
                    val parent = adView.parent
                    if (parent != null) {
                        // A failed removal is only logged. The parent check further down decides
                        // whether the show can go on.
                        try {
                            (parent as? ViewGroup)?.removeView(adView)
                        } catch (e: Exception) {
                            AnalyticsLogger.logToConsole(
                                AppsKitSDKLogType.ERROR,
                                "AdMob: Error removing AdView from parent: ${e.message}"
                            )
                        }
                    }
                    // LOADED is set before the container check. With a null viewGroup the unit
                    // stays LOADED with its object cached, and the method returns true.
                    updateAdState(adUnit, AdState.LOADED)
                    viewGroup?.let { container ->
                        // Update our listener with fresh values if it exists in cachedBanners
                        val cachedBannerListener =
                            cachedBanners[adUnit] as AdMobBannerListener?
                        cachedBannerListener?.apply {
                            this.listener = bannerCallback
                            // Unlike the other networks' listeners, the AdMob one is also given
                            // the container itself.
                            this.container = container
                            this.placeholder = placeholder
                            this.postLoadEnabled = info.isPostLoadingEnabled
                        }

                        container.removeAllViews()
                        // Adding a view that still has a parent would throw. Instead the unit is
                        // reset through postLoadBannerAd, which reloads only when post-loading is
                        // on, and returning false makes the caller start a new load.
                        if (adView.parent != null) {
                            AnalyticsLogger.logToConsole(
                                AppsKitSDKLogType.ERROR,
                                "AdMob:  AdView still has a parent after removal attempt"
                            )
                            postLoadBannerAd(
                                context,
                                AdLoadRequest(adUnit, placeholder, adIds),
                                info.isPostLoadingEnabled,
                                listenerAdType
                            )
                            return false
                        }
                        container.addView(adView)
                        // The display callback fires only after the view has been added to the
                        // container.
                        displayCallback?.onComplete()
                        updateAdState(adUnit, AdState.SHOWING)
                        // postLoadBannerAd resets the unit to IDLE with a null ad and decides on
                        // the reload. This takes the place of the inline branch the other show
                        // methods use.
                        postLoadBannerAd(
                            context,
                            AdLoadRequest(adUnit, placeholder, adIds),
                            info.isPostLoadingEnabled,
                            listenerAdType
                        )

                    }
                    return true
                } catch (e: Exception) {
                    e.fillInStackTrace()
                    return false
                }
            }
        }
        return false
    }

    /**
     * Follows the same sequence as showCachedLevelPlayBanner for a HeliumBannerAd. Its listener
     * gets the lifecycle callback, the placeholder as placementId, and attachToContainer set from
     * the post-loading flag.
     */
    fun showCachedHeliumBanner(
        context: Context,
        viewGroup: FrameLayout?,
        bannerCallback: AdLifecycleListener?,
        placeholder: String,
        adIds: List<String>,
        adTypes: List<BannerType>,
        dismissCallBack: AdCallback?
    ): Boolean {
        var found: Pair<String, AdInfo2>? = null
        for (id in adIds) {
            val st = adStates[id]
            if (st == null) continue
            if (st.adObject != null) {
                found = Pair(id, st)
                break
            }
        }
        val listenerAdType =
            adTypes.getOrElse(0) { BannerType.BANNER }
        if (found != null) {
            val adUnit = found.first
            val info = found.second
            // The cast expects an object stored by the Helium path; any other type throws
            // ClassCastException.
            val cachedAdView = info.adObject as HeliumBannerAd?
            if (cachedAdView != null) {
                if (cachedAdView.parent != null) {
                    (cachedAdView.parent as ViewGroup).removeView(cachedAdView)
                }
                updateAdState(adUnit, AdState.LOADED)
                viewGroup?.let { container ->
                    // Update listener with fresh values if it exists in cachedBanners
                    val cachedBannerListener = cachedBanners[adUnit] as HeliumBannerListener?
                    cachedBannerListener?.apply {
                        this.bannerCallback = bannerCallback
                        this.placementId = placeholder
                        this.attachToContainer = info.isPostLoadingEnabled
                    }

                    container.removeAllViews()
                    container.addView(cachedAdView)

                    dismissCallBack?.onComplete()
                    updateAdState(adUnit, AdState.SHOWING)
                    if (info.isPostLoadingEnabled) {
                        updateAdStateWithAd(adUnit, AdState.IDLE, null)
                        loadBannerAd(context, placeholder, listOf(adUnit), listOf(listenerAdType), null)
                    } else {
                        updateAdStateWithAd(adUnit, AdState.IDLE, null)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns false when the unit has no state entry. Every check is logged under the PTB_LOG_ADS
     * tag, including a null entry.
     */
    fun isPostLoadEnabled(adUnit: String): Boolean {
        val info = adStates[adUnit]

        AnalyticsLogger.logWithTag(
            "PTB_LOG_ADS",
            AppsKitSDKLogType.INFO,
            "AdMob: Checking Post load for: $info"
        )
        return info != null && info.isPostLoadingEnabled
    }

    /**
     * Prepares a banner for adIds[0] without putting it into any view; adIds must not be empty.
     * Each branch first honours the REMOVE_ADS preference, then calls the network's cached-show
     * method with a null container. A true result means a cached object exists, and onAdReady is
     * called at once. Otherwise a new view is built with a listener whose post-load flag comes
     * from the unit's state, or is false when no state exists.
     */
    fun loadBannerAd(
        context: Context,
        placeholder: String,
        adIds: List<String>,
        bannerType: List<BannerType>,
        bannerCallback: AdLifecycleListener?
    ) {
        when (adNetworkType) {
            0 -> {
                // With ads removed, only onAdsRemoved is called; no state changes and nothing
                // loads.
                if (AppPreferences.isEnabled("REMOVE_ADS")) {
                    bannerCallback?.onAdsRemoved()

                    return
                }
                if (showCachedLevelPlayBanner(
                        context,
                        null,
                        bannerCallback,
                        placeholder,
                        adIds,
                        bannerType,
                        null
                    )
                ) {
                    bannerCallback?.onAdReady()
                    return
                }
                // Only the first id is marked LOADING and loaded; the full list travels in the
                // request.
                updateAdState(adIds[0], AdState.LOADING)
                val adView = LevelPlayBannerAdView(context, adIds[0])
                // The size comes from the first banner type; see toLevelPlayAdSize.
                val adSize = toLevelPlayAdSize(context, bannerType)
                adView.setAdSize(adSize)
                // The request carries no container and no dismiss callback, because nothing is
                // shown during a load.
                val adLoadRequest =
                    NativeAdRequest(adIds[0], placeholder, adIds, bannerType, null, null)
                val info = adStates[adIds[0]]
                val listener = BannerAdListener(
                    context, adLoadRequest, adView,
                    info?.isPostLoadingEnabled == true,
                    this, bannerCallback
                )
                // Registering the listener lets a later cached show give it a new callback and
                // placeholder.
                cachedBanners[adIds[0]] = listener
                adView.setBannerListener(listener)
                // Load a banner ad.
                adView.loadAd()
            }

            1 -> {
                if (AppPreferences.isEnabled("REMOVE_ADS")) {
                    bannerCallback?.onAdsRemoved()
                    return
                }
                // A false result covers both "no cached object" and an exception inside the AdMob
                // show, and either one leads to a new load.
                if (!showCachedAdMobBanner(
                        context,
                        null,
                        bannerCallback,
                        placeholder,
                        adIds,
                        bannerType,
                        null
                    )
                ) {
                    // Only this branch guards against overlapping loads. If any listed unit is
                    // still LOADING after checkLoadingTimeout has been applied to it, the call
                    // ends, and bannerCallback receives nothing in that case.
                    for (id in adIds) {
                        val st = adStates[id]
                        if (st != null) {
                            st.adState.checkLoadingTimeout()
                            if (st.adState.state == AdState.LOADING) {
                                AnalyticsLogger.logToConsole(
                                    AppsKitSDKLogType.INFO,
                                    "AdMob:Banner Ad already in loading state"
                                )
                                return
                            }
                        }
                    }
                    updateAdState(adIds[0], AdState.LOADING)
                    val adView = AdView(context)
                    adView.adUnitId = adIds[0]
                    val adRequest = AdRequest.Builder()

                    // toAdMobAdSize may add collapsible extras to the builder, so it must run
                    // before build(). With no container passed, adaptive sizes use the screen
                    // width.
                    val adSize = toAdMobAdSize(context, bannerType, adRequest, null)

                    adView.setAdSize(adSize)

                    val adRequestFinal = adRequest.build()
                    val adRequestCustom =
                        NativeAdRequest(adIds[0], placeholder, adIds, bannerType, null, null)

                    val listener =
                        AdMobBannerListener(
                            context,
                            adRequestCustom,
                            adView,
                            isPostLoadEnabled(adIds[0]),
                            this,
                            bannerCallback
                        )
                    adView.adListener = listener
                    cachedBanners[adIds[0]] = listener
                    // Load a banner ad.
                    adView.loadAd(adRequestFinal)

                    AnalyticsLogger.logToConsole(
                        AppsKitSDKLogType.INFO,
                        "AdMob: Loading Banner Ad with Id : ${adIds[0]}"
                    )
                } else {

                    // A cached AdMob banner exists, so no new load is started.
                    bannerCallback?.onAdReady()
                }
            }

            2 -> {
                if (AppPreferences.isEnabled("REMOVE_ADS")) {
                    bannerCallback?.onAdsRemoved()
                    return
                }
                if (showCachedHeliumBanner(
                        context,
                        null,
                        bannerCallback,
                        placeholder,
                        adIds,
                        bannerType,
                        null
                    )
                ) {
                    bannerCallback?.onAdReady()
                    return
                }
                updateAdState(adIds[0], AdState.LOADING)
                // The Helium size follows the first banner type; ADAPTIVE and the collapsible
                // types fall back to STANDARD.
                val heliumBannerSize = toHeliumBannerSize(bannerType)

                // A load event tagged "helium" is reported for adIds[0] before the view is
                // created.
                val loadBundle = AdsSdkHelper.buildFullAdBundle(
                    1,
                    placeholder,
                    1,
                    1,
                    null,
                    "helium",
                    adIds[0],
                    null,
                    null,
                    null
                )
                AnalyticsLogger.getInstance().reportAdEvent(loadBundle)

                val adView = HeliumBannerAd(
                    context,
                    adIds[0],
                    heliumBannerSize,
                    null
                )
                val adLoadRequest =
                    NativeAdRequest(adIds[0], placeholder, adIds, bannerType, null, null)
                val info = adStates[adIds[0]]
                val listener = HeliumBannerListener(
                    context, adLoadRequest, adView,
                    info?.isPostLoadingEnabled == true,
                    this, bannerCallback
                )
                cachedBanners[adIds[0]] = listener
                adView.setHeliumBannerAdListener(listener)
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The Helium view gets width MATCH_PARENT and height WRAP_CONTENT before load() is
                // called.
                adView.layoutParams = layoutParams // Set layout params before loading
                adView.load()
            }

            else -> {
                if (AppPreferences.isEnabled("REMOVE_ADS")) {
                    bannerCallback?.onAdsRemoved()
                    return
                }
                if (showCachedMaxBanner(
                        context,
                        null,
                        bannerCallback,
                        placeholder,
                        adIds,
                        bannerType,
                        null
                    )
                ) {
                    bannerCallback?.onAdReady()
                    return
                }
                // Any adNetworkType other than 0, 1 and 2 reaches this branch. The MaxAdView
                // itself is built in loadMaxBanner, which also records the listener in
                // cachedBanners; the null container makes it load detached.
                updateAdState(adIds[0], AdState.LOADING)

                val adLoadRequest =
                    NativeAdRequest(adIds[0], placeholder, adIds, bannerType, null, null)
                val info = adStates[adIds[0]]
                val listener = MaxBannerListener(
                    context, adLoadRequest,
                    info?.isPostLoadingEnabled == true,
                    this, bannerCallback
                )
                loadMaxBanner(
                    context, adIds, placeholder,
                    listener,
                    null
                )
            }
        }
    }

    /**
     * Always resets the unit to IDLE, passing null as its ad, even when post-loading is off. The
     * reload uses only adRequestId, the placeholder and the given banner type, with no lifecycle
     * callback. Because it calls loadBannerAd, a reload from the AdMob path first goes through
     * that branch's REMOVE_ADS and LOADING checks.
     */
    fun postLoadBannerAd(
        context: Context,
        adIdsInfo: AdLoadRequest,
        postLoadEnabled: Boolean, bannerType: BannerType
    ) {
        val adUnit = adIdsInfo.adRequestId
        updateAdStateWithAd(adUnit, AdState.IDLE, null)
        AnalyticsLogger.logWithTag(
            "PTB_LOG_ADS",
            AppsKitSDKLogType.INFO,
            "AdMob: Checking adUnit to Post load : $adUnit"
        )
        if (postLoadEnabled) {
            AnalyticsLogger.logWithTag(
                "PTB_LOG_ADS",
                AppsKitSDKLogType.INFO,
                "AdMob: Post Loading Banner Ad with Id : $adUnit"
            )
            loadBannerAd(
                context,
                adIdsInfo.placeholder,
                listOf(adUnit),
                listOf(bannerType),
                null
            )
        }
    }


    /**
     * The MAX SDK calls this for paid impressions of views registered in loadMaxBanner. It first
     * calls reportD0Impression for the banner format on MAX, then reports an impression bundle
     * with network name, placement, country code and revenue. A separate revenue event in USD is
     * sent only when the IS_IMP_LVL_REV_BAN_ENABLED preference is true. Any exception from that
     * event is logged and not rethrown.
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        val revenueInUSD = maxAd.revenue // In USD
        // The country code comes from the AppLovin SDK configuration, not from the ad.
        val countryCode = AppLovinSdk.getInstance(null).configuration.countryCode
        val networkName = maxAd.networkName
        val placement = maxAd.placement
        val adUnitId = maxAd.adUnitId
        // The format label, not the AdFormat enum, is what the revenue event receives.
        val adFormat = maxAd.format.label


        AnalyticsLogger.getInstance().reportD0Impression(null,
            AdFormat.BANNER,
            AdNetwork.MAX
        )

        // Create Bundle for analytics
        val bundle = AdsSdkHelper.buildImpressionBundle(
            null,
            1,
            networkName,
            "max",
            placement,
            countryCode,
            revenueInUSD
        )


        val logger = AnalyticsLogger.getInstance()
        logger.reportAdEvent(bundle)
        if (AppPreferences.getBoolean(
                "IS_IMP_LVL_REV_BAN_ENABLED",
                false
            )
        ) {
            try {
                logger.reportAdRevenue(
                    "appLovin",
                    adUnitId,
                    networkName,
                    adFormat,
                    revenueInUSD,
                    "USD",
                    null,
                    null
                )
            } catch (ex: Exception) {
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.ERROR,
                    "Error in revenue of Max as : ${ex.message}"
                )
            }
        }

    }

    /**
     * Shows a banner for adIds[0] in layout. With REMOVE_ADS, onAdsRemoved and dismissCallBack are
     * called. A cached view is placed through the network's cached-show method and then reported
     * with onAdReady. Otherwise the unit is marked LOADING and a new view is made and loaded.
     * LevelPlay, AdMob and MAX views go into layout before loading, and the Helium view right
     * after load(). layout and dismissCallBack are handed to the listener through the request.
     */
    fun showBannerAd(
        context: Context,
        layout: FrameLayout,
        bannerCallback: AdLifecycleListener?,
        placeholder: String,
        adIds: List<String>,
        bannerType: List<BannerType>,
        dismissCallBack: AdCallback?
    ) {
        // Unlike loadBannerAd, no branch here checks for a load already in progress.
        when (adNetworkType) {
            0 -> {
                if (AppPreferences.isEnabled("REMOVE_ADS")) {
                    bannerCallback?.onAdsRemoved()
                    dismissCallBack?.onComplete()
                    return
                }
                if (showCachedLevelPlayBanner(
                        context,
                        layout,
                        bannerCallback,
                        placeholder,
                        adIds,
                        bannerType,
                        dismissCallBack
                    )
                ) {
                    bannerCallback?.onAdReady()
                    return
                }
                updateAdState(adIds[0], AdState.LOADING)
                val adView = LevelPlayBannerAdView(context, adIds[0])
                val adSize = toLevelPlayAdSize(context, bannerType)
                adView.setAdSize(adSize)
                val adLoadRequest =
                    NativeAdRequest(adIds[0], placeholder, adIds, bannerType, null, null)
                val info = adStates[adIds[0]]
                val listener = BannerAdListener(
                    context, adLoadRequest, adView,
                    info?.isPostLoadingEnabled == true,
                    this, bannerCallback
                )
                // This re-applies the post-loading flag only when a state entry exists; otherwise
                // the false from the constructor stays.
                val adState = adStates[adIds[0]]
                adState?.let {
                    listener.autoReload = it.isPostLoadingEnabled
                }
                cachedBanners[adIds[0]] = listener
                adView.setBannerListener(listener)
                // Clearing the layout first leaves the new banner as its only child.
                layout.removeAllViews()
                // Remove the banner ad view from its current parent if it already has one
                if (adView.parent != null) {
                    val parentView = adView.parent as ViewGroup
                    parentView.removeView(adView)
                }

                layout.addView(adView)

                // Load a banner ad.
                adView.loadAd()
            }

            1 -> {
                if (AppPreferences.isEnabled("REMOVE_ADS")) {
                    bannerCallback?.onAdsRemoved()
                    dismissCallBack?.onComplete()
                    return
                }
                if (showCachedAdMobBanner(
                        context,
                        layout,
                        bannerCallback,
                        placeholder,
                        adIds,
                        bannerType,
                        dismissCallBack
                    )
                ) {
                    bannerCallback?.onAdReady()
                    return
                }
                updateAdState(adIds[0], AdState.LOADING)
                val adView = AdView(context)
                adView.adUnitId = adIds[0]
                val adRequest = AdRequest.Builder()

                // Passing layout lets adaptive and collapsible sizes use its measured width once
                // it has been laid out.
                val adSize = toAdMobAdSize(context, bannerType, adRequest, layout)

                adView.setAdSize(adSize)


                if (adView.parent != null) {
                    val parentView = adView.parent as ViewGroup
                    parentView.removeView(adView)
                }

                // The view is in the layout before loadAd, so it is attached while it loads.
                layout.removeAllViews()
                layout.addView(adView)


                val adRequestFinal = adRequest.build()
                val adRequestCustom = NativeAdRequest(
                    adIds[0],
                    placeholder,
                    adIds,
                    bannerType,
                    layout,
                    dismissCallBack
                )
                val listener =
                    AdMobBannerListener(
                        context,
                        adRequestCustom,
                        adView,
                        isPostLoadEnabled(adIds[0]),
                        this,
                        bannerCallback
                    )
                // This repeats the post-load flag from the state, so the value does not depend on
                // isPostLoadEnabled alone.
                val adState = adStates[adIds[0]]
                if (adState != null) {
                    listener.postLoadEnabled = adState.isPostLoadingEnabled
                }

                val adMobAdView: BaseAdView = adView
                // The listener is stored before the load starts, so a show that runs while this
                // load is in flight still finds it.
                cachedBanners[adIds[0]] = listener
                // Load a banner ad.
                adMobAdView.adListener = listener

                adMobAdView.loadAd(adRequestFinal)
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO,
                    "AdMob: Loading Banner Ad with Id : ${adIds[0]}"
                )
            }

            2 -> {
                if (AppPreferences.isEnabled("REMOVE_ADS")) {
                    bannerCallback?.onAdsRemoved()
                    dismissCallBack?.onComplete()
                    return
                }
                if (showCachedHeliumBanner(
                        context,
                        layout,
                        bannerCallback,
                        placeholder,
                        adIds,
                        bannerType,
                        dismissCallBack
                    )
                ) {
                    bannerCallback?.onAdReady()
                    return
                }
                updateAdState(adIds[0], AdState.LOADING)
                val heliumBannerSize = toHeliumBannerSize(bannerType)
                val loadBundle = AdsSdkHelper.buildFullAdBundle(
                    1,
                    placeholder,
                    1,
                    1,
                    null,
                    "helium",
                    adIds[0],
                    null,
                    null,
                    null
                )
                AnalyticsLogger.getInstance().reportAdEvent(loadBundle)

                val adView = HeliumBannerAd(
                    context,
                    adIds[0],
                    heliumBannerSize,
                    null
                )
                val adLoadRequest = NativeAdRequest(
                    adIds[0],
                    placeholder,
                    adIds,
                    bannerType,
                    layout,
                    dismissCallBack
                )
                val info = adStates[adIds[0]]
                val listener = HeliumBannerListener(
                    context, adLoadRequest, adView,
                    info?.isPostLoadingEnabled == true,
                    this, bannerCallback
                )
                // attachToContainer follows the post-loading flag only when a state entry exists.
                val adState = adStates[adIds[0]]
                adState?.let {
                    listener.attachToContainer = it.isPostLoadingEnabled
                }
                cachedBanners[adIds[0]] = listener
                adView.setHeliumBannerAdListener(listener)
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adView.layoutParams = layoutParams // Set layout params before loading
                adView.load()
                if (adView.parent != null) {
                    val parentView = adView.parent as ViewGroup
                    parentView.removeView(adView)
                }
                // The Helium view is attached only after load() has been called, unlike the other
                // branches.
                layout.removeAllViews()
                layout.addView(adView)
            }

            else -> {
                if (AppPreferences.isEnabled("REMOVE_ADS")) {
                    bannerCallback?.onAdsRemoved()
                    dismissCallBack?.onComplete()
                    return
                }
                if (showCachedMaxBanner(
                        context,
                        layout,
                        bannerCallback,
                        placeholder,
                        adIds,
                        bannerType,
                        dismissCallBack
                    )
                ) {
                    bannerCallback?.onAdReady()
                    return
                }
                // loadMaxBanner receives layout, so it attaches the MaxAdView and sets autoShow
                // from the state before loading.
                updateAdState(adIds[0], AdState.LOADING)

                val adLoadRequest = NativeAdRequest(
                    adIds[0],
                    placeholder,
                    adIds,
                    bannerType,
                    layout,
                    dismissCallBack
                )
                val info = adStates[adIds[0]]
                val listener = MaxBannerListener(
                    context, adLoadRequest,
                    info?.isPostLoadingEnabled == true,
                    this, bannerCallback
                )
                loadMaxBanner(
                    context, adIds, placeholder,
                    listener, layout
                )
            }
        }
    }

    /**
     * Size helpers that read only the first banner type, with BANNER used when the list is empty.
     */
    companion object {
        @JvmStatic
        fun toHeliumBannerSize(adTypes: List<BannerType>): HeliumBannerAd.HeliumBannerSize {
            val adType = adTypes.getOrElse(0) { BannerType.BANNER }
            return when (adType) {
                BannerType.BANNER -> HeliumBannerAd.HeliumBannerSize.STANDARD
                BannerType.MEDIUM_RECTANGLE -> HeliumBannerAd.HeliumBannerSize.MEDIUM
                // LARGE_BANNER maps to Helium's LEADERBOARD size; every type not listed gives
                // STANDARD.
                BannerType.LARGE_BANNER -> HeliumBannerAd.HeliumBannerSize.LEADERBOARD
                else -> HeliumBannerAd.HeliumBannerSize.STANDARD
            }
        }

        @JvmStatic
        fun toAdMobAdSize(
            context: Context,
            adTypes: List<BannerType>,
            adRequest: AdRequest.Builder,
            viewGroup: FrameLayout?
        ): AdSize {
            // Only the first type counts; an empty list gives AdSize.BANNER.
            val adType = adTypes.getOrElse(0) { BannerType.BANNER }
            return when (adType) {
                BannerType.BANNER -> AdSize.BANNER
                BannerType.LARGE_BANNER -> AdSize.LARGE_BANNER
                BannerType.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
                BannerType.ADAPTIVE -> adaptiveSize(context, viewGroup)

                // The collapsible types put a network extras bundle with key "collapsible" on the
                // caller's builder and use the adaptive size. The caller's later build() carries
                // these extras into the request.
                BannerType.COLLAPSIBLE_TOP -> {
                    val extras = Bundle().apply {
                        putString("collapsible", "top")
                    }
                    adRequest.addNetworkExtrasBundle(
                        AdMobAdapter::class.java, extras
                    )
                    adaptiveSize(context, viewGroup)
                }

                BannerType.COLLAPSIBLE_BOTTOM -> {
                    val extras = Bundle().apply {
                        putString("collapsible", "bottom")
                    }
                    adRequest.addNetworkExtrasBundle(
                        AdMobAdapter::class.java, extras
                    )
                    adaptiveSize(context, viewGroup)
                }

                else -> AdSize.BANNER
            }
        }

        /**
         * The context must be an Activity; any other Context fails the cast with
         * ClassCastException. The pixel width is converted to dp and truncated, so a 1080 px
         * container at density 2.75 gives 392 dp. That width goes to the anchored adaptive size
         * for the current orientation.
         */
        private fun adaptiveSize(
            context: Context,
            viewGroup: FrameLayout?
        ): AdSize {

            val display = (context as Activity).windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // If the container is missing or hasn't been laid out, default to the full screen width.
            val adWidthPixels = viewGroup?.width?.takeIf { it > 0 } ?: outMetrics.widthPixels

            // The Int conversion truncates, so the ad is never wider than the measured space.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)

        }

        /**
         * The collapsible types and an empty list fall through to LevelPlayAdSize.BANNER, as
         * BANNER does itself.
         */
        @JvmStatic
        fun toLevelPlayAdSize(
            context: Context,
            adTypes: List<BannerType>
        ): LevelPlayAdSize {
            val adType = adTypes.getOrElse(0) { BannerType.BANNER }
            return when (adType) {
                BannerType.LARGE_BANNER -> LevelPlayAdSize.LARGE
                BannerType.MEDIUM_RECTANGLE -> LevelPlayAdSize.MEDIUM_RECTANGLE
                // The !! turns a null adaptive size into a NullPointerException.
                BannerType.ADAPTIVE -> LevelPlayAdSize.createAdaptiveAdSize(context)!! // Adaptive size based on screen
                else -> LevelPlayAdSize.BANNER
            }
        }
    }
}
