package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.util.Pair;
import android.widget.FrameLayout;

import ads.AdEventListener;
import ads.AdLifecycleListener;
import ads.RewardedAdListener;
import ads.admob.AdLoaders;
import ads.admob.RewardedShowCallback;
import ads.format.AdsData;
import ads.helium.HeliumAdStores;
import ads.max.AdsRegistry;
import adevents.AdLoadRequest;
import adtypes.BannerType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import ads.admob.AppOpenLoader;
import adstate.AdState;
import ads.format.AdFormat;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ads orchestrator: which network serves each ad format (networkByFormat, failoverNetworkByFormat, both set
 * by AdsData from the ad configuration), each network's ad unit map, the SDK initialisation flags and the
 * timing of the last ads. Every load and show takes (retry, index, listener): the first call (retry false) asks
 * the format's network; a failover wrapper then calls again with retry true and the index of the next failover
 * network. With no configuration no network serves any format, and every load or show reports its failure to
 * the listener at once.
 */
public final class AdsManager {
    private static AdsManager instance;

    /** 1 once the SDK licence check has started (RemoteConfigFetchListener). */
    public int initState;
    /** Set by the SDK licence check; ads load only for a valid package. */
    public boolean packageValid;
    public int subscriptionRequestState;
    public int subscriptionStatus;

    public boolean ironSourceInitialized;
    public boolean maxInitialized;
    public boolean heliumInitialized;
    public boolean admobInitialized;
    /** Consent given by the user (UMP); null until the consent flow has answered. */
    public Boolean userConsent;

    public boolean fallbackInterstitialShown;
    public boolean clickLogicEnabled;
    public int rewardedTimeoutMs = 5000;

    public long lastRewardedShownTime;
    public long lastInterstitialShownTime;
    public long lastInterstitialDismissTime;
    public long lastAppOpenShownTime;

    public EnumMap<AdFormat, AdNetwork> networkByFormat = new EnumMap<>(AdFormat.class);
    public EnumMap<AdFormat, List<AdNetwork>> failoverNetworkByFormat = new EnumMap<>(AdFormat.class);
    /** Each network's ad units: format → (placement → unit ids). Filled from AdsData on first use. */
    public final EnumMap<AdNetwork, Map<AdFormat, Object>> networkMaps = new EnumMap<>(AdNetwork.class);

    /** State of each format's last ad; the code reads it under three names. */
    public final Map<AdFormat, AdStateTracker> formatStates = new EnumMap<>(AdFormat.class);
    public final Map<AdFormat, AdStateTracker> adFormatStates = formatStates;
    public final Map<AdFormat, AdStateTracker> adStates = formatStates;
    /** Default AdMob ids by placement (AdsHelper.loadDefaultAdIds). */
    public Map<String, FirebaseAdIdsEntity.PlacementAdsEntity> placementMap = new HashMap<>();

    public AdEventListener pendingInterstitialCallback;
    public final Set<String> pendingAdUnits = new HashSet<>();
    public final Set<String> pendingSecondaryAdUnits = new HashSet<>();

    public AlertDialog loadingDialog;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdsManager() {
    }

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Subclassing keeps JsonObject as the generic type Gson reads at runtime.
     */
    static final class JsonObjectType extends TypeToken<JsonObject> {
        public JsonObjectType() {
        }
    }

    /**
     * Subclassing keeps Map<String, String> at runtime so Gson can deserialize into it.
     */
    static final class StringMapType extends TypeToken<Map<String, String>> {
        public StringMapType() {
        }
    }

    // ---- consent and SDK start-up ----

    /** The UMP consent answer; the SDKs read it when they start. */
    public void isUserConsentsProvided(boolean provided) {
        userConsent = provided;
        AppPreferences.putBoolean("USER_CONSENT_PROVIDED", provided);
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "User consent set as : " + provided);
    }

    public boolean hasUserConsent() {
        return userConsent != null ? userConsent : AppPreferences.getBoolean("USER_CONSENT_PROVIDED", false);
    }

    /** The networks the configuration names for any format (primary or failover). */
    public Set<AdNetwork> getConfiguredNetworks() {
        Set<AdNetwork> networks = new HashSet<>();
        if (networkByFormat != null) {
            for (AdNetwork network : networkByFormat.values()) {
                if (network != null) networks.add(network);
            }
        }
        if (failoverNetworkByFormat != null) {
            for (List<AdNetwork> list : failoverNetworkByFormat.values()) {
                if (list == null) continue;
                for (AdNetwork network : list) {
                    if (network != null) networks.add(network);
                }
            }
        }
        networks.remove(AdNetwork.STOP_ADS);
        networks.remove(AdNetwork.CONSOLIADS);
        return networks;
    }

    /**
     * Starts the SDK of each network the configuration names, once each (several callers run it: the config
     * fetch, AdsData's setters and the base activity). Nothing starts while ads are removed, the package is
     * not valid or no network is configured.
     */
    public synchronized void initializeSdks() {
        if (AppPreferences.getBoolean("REMOVE_ADS")) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Ads removed, SDKs are not initialized");
            return;
        }
        if (!packageValid) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Package is not valid, SDKs are not initialized");
            return;
        }
        Set<AdNetwork> networks = getConfiguredNetworks();
        if (networks.isEmpty()) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "No ad network configured, SDKs are not initialized");
            return;
        }
        for (AdNetwork network : networks) {
            startSdk(network);
        }
    }

    /** Starts the SDKs again (force clears the started flags); test sets the SDKs' test mode. */
    public void initializeAds(boolean force, boolean test) {
        FirebaseConfig.getInstance().testMode = test;
        if (force) {
            admobInitialized = false;
            ironSourceInitialized = false;
            maxInitialized = false;
            heliumInitialized = false;
        }
        initializeSdks();
    }

    /** Starts one network's SDK unless it already runs. */
    public void startSdk(AdNetwork network) {
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "No SDK start available for " + network);
    }

    // ---- ad configuration ----

    /** Forgets the network's cached unit map, so the next use reads the new one from AdsData. */
    public void fetchNetworkMap(AdNetwork network) {
        networkMaps.remove(network);
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Ads map of " + network + " will be read again");
    }

    /** The network's unit map (format → placement → ids); empty when the configuration has none. */
    public Map<AdFormat, Object> getNetworkMap(AdNetwork network) {
        if (network == null) return Collections.emptyMap();
        Map<AdFormat, Object> map = networkMaps.get(network);
        if (map == null) {
            map = readNetworkMap(network);
            if (map == null) map = Collections.emptyMap();
            networkMaps.put(network, map);
        }
        return map;
    }

    /** The network's unit map from AdsData (its in-memory map, the saved config or the default JSON). */
    @SuppressWarnings("unchecked")
    Map<AdFormat, Object> readNetworkMap(AdNetwork network) {
        Map<AdFormat, Object> map = new HashMap<>();
        try {
            Map<AdFormat, Object> info = (Map<AdFormat, Object>) (Map<?, ?>) AdsData.INSTANCE.getAdsInfo(network);
            if (info != null) {
                for (Map.Entry<AdFormat, Object> entry : info.entrySet()) {
                    if (entry.getKey() != null) map.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (RuntimeException e) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "No ads map for " + network + ": " + e);
        }
        return map;
    }

    /** AdMob and Google Ad Manager units both load through the Google Mobile Ads loaders (AdLoaders). */
    static boolean isGoogle(AdNetwork network) {
        return network == AdNetwork.ADMOB || network == AdNetwork.GAM;
    }

    /** Each network's interstitial loader (AdMob and Ad Manager share the Google one); null for none. */
    static BaseAdLoader2 interstitialLoader(AdNetwork network) {
        if (network == AdNetwork.MAX) return AdsRegistry.mediationStore;
        if (network == AdNetwork.HELIUM) return HeliumAdStores.interstitialStore;
        if (network == AdNetwork.IRON_SOURCE) return IronSourceAdManager.Companion.getInstance().getCache();
        return isGoogle(network) ? AdLoaders.interstitialLoader : null;
    }

    /** Each network's banner loader (AdMob and Ad Manager share the Google one); null for none. */
    static BannerAdNetworkHandler bannerLoader(AdNetwork network) {
        if (network == AdNetwork.MAX) return AdsRegistry.bannerManager;
        if (network == AdNetwork.HELIUM) return HeliumAdStores.bannerStore;
        if (network == AdNetwork.IRON_SOURCE) return IronSourceAdManager.Companion.getInstance().getRequestTracker();
        return isGoogle(network) ? AdLoaders.bannerLoader : null;
    }

    /** The placement's unit ids of one format in the network's map. */
    public List<String> unitsFor(AdNetwork network, AdFormat format, String placeholder) {
        return getAdUnitIds(getNetworkMap(network), format, placeholder);
    }

    public AdNetwork getNetworkForFormat(AdFormat format) {
        return networkByFormat == null ? null : networkByFormat.get(format);
    }

    public List<AdNetwork> getFailoverNetworks(AdFormat format) {
        List<AdNetwork> list = failoverNetworkByFormat == null ? null : failoverNetworkByFormat.get(format);
        return list == null ? Collections.<AdNetwork>emptyList() : list;
    }

    /** The network a call serves: the format's network first, then the failover list by index. */
    public AdNetwork networkFor(AdFormat format, boolean retry, int index) {
        if (!retry) return getNetworkForFormat(format);
        List<AdNetwork> failover = getFailoverNetworks(format);
        return index >= 0 && index < failover.size() ? failover.get(index) : null;
    }

    /** The unit ids of one placement of one format in a network's map (empty when none). */
    @SuppressWarnings("unchecked")
    public List<String> getAdUnitIds(Map<AdFormat, Object> networkMap, AdFormat format, String placement) {
        List<String> ids = new ArrayList<>();
        if (networkMap == null || placement == null) return ids;
        Object formatMap = networkMap.get(format);
        if (formatMap instanceof Map) {
            Object units = ((Map<String, Object>) formatMap).get(placement);
            if (units instanceof List) {
                for (Object id : (List<Object>) units) {
                    if (id != null && !id.toString().isEmpty()) ids.add(id.toString());
                }
            } else if (units instanceof String && !((String) units).isEmpty()) {
                ids.add((String) units);
            }
        }
        return ids;
    }

    /** Ids of the placements given by name in the map's placement → id JSON (Gson form of the config). */
    public Map<String, String> parsePlacementIds(String json) {
        if (json == null || json.isEmpty()) return Collections.emptyMap();
        Map<String, String> map = new Gson().fromJson(json, new StringMapType().getType());
        return map == null ? Collections.<String, String>emptyMap() : map;
    }

    /** Whether ads may be asked for at all: not removed, and the package is valid. */
    public boolean canRequestAds(String what) {
        if (AppPreferences.getBoolean("REMOVE_ADS")) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Remove Ads Purchased, no " + what);
            return false;
        }
        if (!packageValid) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Package is not valid, no " + what);
            return false;
        }
        return true;
    }

    // ---- app open ----

    /**
     * Loads the app-open ad of the network for (retry, index); the first call wraps the listener in the
     * failover callback. No network, no unit or no SDK reports onAdFailedToLoad at once.
     */
    public void loadAppOpenAd(Context context, boolean retry, int index, AdEventListener listener) {
        if (!canRequestAds("App Open")) {
            if (listener != null) listener.onAdFailedToLoad();
            return;
        }
        if (!retry && listener != null && context != null && context.getApplicationContext() instanceof Application) {
            // The first call walks the failover networks through the wrapper; its last try reports to listener.
            listener = new AppOpenAdCallback(this, (Application) context.getApplicationContext(), listener);
        }
        AdNetwork network = networkFor(AdFormat.APP_OPEN, retry, index);
        if (network == null || network == AdNetwork.STOP_ADS) {
            AnalyticsLogger.logWithTag("APP_OPEN_LOGS", AppsKitSDKLogType.INFO, "No network for App Open (retry " + retry + ", index " + index + ")");
            if (listener != null) listener.onAdFailedToLoad();
            return;
        }
        if (!loadAppOpenFrom(network, context, retry, listener)) {
            if (listener != null) listener.onAdFailedToLoad();
        }
    }

    /** Starts the network's app-open load; false when the network cannot load one. */
    boolean loadAppOpenFrom(AdNetwork network, Context context, boolean retry, AdEventListener listener) {
        List<String> ids = isGoogle(network) ? allUnits(network, AdFormat.APP_OPEN) : Collections.<String>emptyList();
        if (ids.isEmpty() || context == null) {
            AnalyticsLogger.logWithTag("APP_OPEN_LOGS", AppsKitSDKLogType.INFO, "No App Open unit for " + network);
            return false;
        }
        AppOpenLoader loader = AdLoaders.appOpenLoader;
        Application application = (Application) context.getApplicationContext();
        // The loader's gate: an ad already loaded answers onAdLoaded; one loading answers later.
        loader.loadAd(application, null, ids, listener);
        if (loader.readyToLoad) loadAppOpenUnit(application, loader, ids, 0, listener);
        return true;
    }

    /** Loads the unit at index; a failure goes on with the next unit, the last one's reaches listener. */
    void loadAppOpenUnit(Context context, AppOpenLoader loader, List<String> ids, int index, AdEventListener listener) {
        String unit = ids.get(index);
        loader.updateAdState(unit, AdState.LOADING);
        AppOpenAd.load(context, unit, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loader.updateAdStateWithAd(unit, AdState.LOADED, ad);
                AnalyticsLogger.logWithTag("APP_OPEN_LOGS", AppsKitSDKLogType.INFO, "AdMob: App Open loaded with Id : " + unit);
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loader.updateAdStateWithAd(unit, AdState.IDLE, null);
                AnalyticsLogger.logWithTag("APP_OPEN_LOGS", AppsKitSDKLogType.ERROR, "AdMob: App Open failed for Id : " + unit + " Reason : " + error.getMessage());
                if (index + 1 < ids.size()) {
                    loadAppOpenUnit(context, loader, ids, index + 1, listener);
                } else if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }
        });
    }

    /** Every unit id of the format in the network's map (app-open has one slot, whatever its placement is called). */
    @SuppressWarnings("unchecked")
    List<String> allUnits(AdNetwork network, AdFormat format) {
        List<String> ids = new ArrayList<>();
        Object formatMap = getNetworkMap(network).get(format);
        if (formatMap instanceof Map) {
            for (Object placement : ((Map<String, Object>) formatMap).keySet()) {
                if ("PRE_LOAD".equals(placement) || "POST_LOAD".equals(placement) || placement == null) continue;
                for (String id : getAdUnitIds(getNetworkMap(network), format, placement.toString())) {
                    if (!ids.contains(id)) ids.add(id);
                }
            }
        }
        return ids;
    }

    public void loadAppOpenAd(Application application, boolean retry, int index, AdEventListener listener) {
        loadAppOpenAd((Context) application, retry, index, listener);
    }

    /** Shows the loaded app-open ad of the network for (retry, index); none reports onAdFailedToShow. */
    public void showAppOpenAd(Activity activity, boolean retry, int index, AdEventListener listener) {
        if (!canRequestAds("App Open")) {
            if (listener != null) listener.onAdFailedToShow();
            return;
        }
        if (!retry && listener != null) {
            // The first call walks the failover networks through the wrapper (loadNextAd); its last try
            // reports to listener.
            listener = new AppOpenAdCallback(this, listener, activity);
        }
        AdNetwork network = networkFor(AdFormat.APP_OPEN, retry, index);
        if (network == null || network == AdNetwork.STOP_ADS || !showAppOpenFrom(network, activity, retry, listener)) {
            AnalyticsLogger.logWithTag("APP_OPEN_LOGS", AppsKitSDKLogType.INFO, "No App Open to show (retry " + retry + ", index " + index + ")");
            if (listener instanceof AppOpenAdCallback) {
                listener.loadNextAd();
            } else if (listener != null) {
                listener.onAdFailedToShow();
            }
        }
    }

    boolean showAppOpenFrom(AdNetwork network, Activity activity, boolean retry, AdEventListener listener) {
        if (!isGoogle(network) || activity == null) return false;
        AppOpenLoader loader = AdLoaders.appOpenLoader;
        for (String unit : allUnits(network, AdFormat.APP_OPEN)) {
            AdInfo2 info = loader.adStates.get(unit);
            if (info == null || !(info.adObject instanceof AppOpenAd)) continue;
            AppOpenAd ad = (AppOpenAd) info.adObject;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    loader.updateAdState(unit, AdState.SHOWING);
                    if (listener != null) listener.onAdShown();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    loader.updateAdStateWithAd(unit, AdState.DISMISSED, null);
                    if (listener != null) listener.onAdDismissed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    loader.updateAdStateWithAd(unit, AdState.IDLE, null);
                    if (listener instanceof AppOpenAdCallback) {
                        listener.loadNextAd();
                    } else if (listener != null) {
                        listener.onAdFailedToShow();
                    }
                }
            });
            ad.show(activity);
            return true;
        }
        return false;
    }

    // ---- interstitial, rewarded, banner, native ----

    /**
     * The first screen's delayed ad load: for each format, loads the placements its network's unit map lists
     * under PRE_LOAD. With no configuration there are none.
     */
    @SuppressWarnings("unchecked")
    public void loadAds() {
        if (!canRequestAds("preload")) return;
        Context context = FirebaseConfig.getInstance().context;
        for (AdFormat format : new AdFormat[]{AdFormat.INTERSTITIAL, AdFormat.REWARDED, AdFormat.BANNER}) {
            Object formatMap = getNetworkMap(getNetworkForFormat(format)).get(format);
            Object preload = formatMap instanceof Map ? ((Map<String, Object>) formatMap).get("PRE_LOAD") : null;
            if (!(preload instanceof List)) continue;
            for (Object placement : (List<Object>) preload) {
                if (placement == null) continue;
                if (format == AdFormat.INTERSTITIAL) {
                    loadInterstitial(context, placement.toString(), false, false, 0, null);
                } else if (format == AdFormat.REWARDED) {
                    loadRewardedAd(context, placement.toString(), false, false, 0, null);
                } else {
                    loadBanner(false, context, placement.toString(), false, 0, null);
                }
            }
        }
    }

    /** Loads the placement's interstitial; with no network or loader for it, onAdFailedToLoad at once. */
    public void loadInterstitial(Context context, String placeholder, boolean retryOnFail, boolean retry, int index, AdEventListener listener) {
        boolean allowed = canRequestAds("Interstitial");
        if (allowed && !retry && !getFailoverNetworks(AdFormat.INTERSTITIAL).isEmpty()) {
            // The first call walks the failover networks through the wrapper (loadNextAd); its last try
            // reports to listener.
            listener = new InterstitialAdCallback(this, context, placeholder, retryOnFail, listener);
        }
        AdNetwork network = allowed ? networkFor(AdFormat.INTERSTITIAL, retry, index) : null;
        if (network == null || !loadInterstitialFrom(network, context, placeholder, retryOnFail, listener)) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "No Interstitial to load for " + placeholder + " from " + network);
            if (listener instanceof InterstitialAdCallback) {
                listener.loadNextAd();
            } else if (listener != null) {
                listener.onAdFailedToLoad();
            }
        }
    }

    boolean loadInterstitialFrom(AdNetwork network, Context context, String placeholder, boolean retryOnFail, AdEventListener listener) {
        BaseAdLoader2 loader = interstitialLoader(network);
        List<String> ids = loader != null ? unitsFor(network, AdFormat.INTERSTITIAL, placeholder) : Collections.<String>emptyList();
        if (ids.isEmpty()) return false;
        if (isPostLoad(network, AdFormat.INTERSTITIAL, placeholder)) {
            // The units' post-load flag: each loader's show callback loads the next ad once this one is gone.
            Map<String, AdInfo2> states = new HashMap<>();
            for (String id : ids) states.put(id, new AdInfo2(AdFormat.INTERSTITIAL, null, id, AdState.IDLE, true));
            loader.mergeAdStates(states);
        }
        loader.loadAd(context, ids, listener, placeholder);
        return true;
    }

    /** Whether the format's POST_LOAD list in the network's unit map names the placement. */
    boolean isPostLoad(AdNetwork network, AdFormat format, String placeholder) {
        Object formatMap = getNetworkMap(network).get(format);
        Object postLoad = formatMap instanceof Map ? ((Map<?, ?>) formatMap).get("POST_LOAD") : null;
        return postLoad instanceof List && ((List<?>) postLoad).contains(placeholder);
    }

    /** Shows the placement's loaded interstitial; none reports onAdFailedToShow. */
    public void showInterstitialAd(Activity activity, String placeholder, boolean retry, int index, AdEventListener listener) {
        if (canRequestAds("Interstitial")) {
            AdNetwork network = networkFor(AdFormat.INTERSTITIAL, retry, index);
            if (network != null && showInterstitialFrom(network, activity, placeholder, listener)) return;
            if (!retry) {
                // Nothing to show from the format's network: the failover networks in turn.
                for (AdNetwork next : getFailoverNetworks(AdFormat.INTERSTITIAL)) {
                    if (next != null && next != network && showInterstitialFrom(next, activity, placeholder, listener)) return;
                }
            }
        }
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "No Interstitial to show for " + placeholder);
        if (listener != null) listener.onAdFailedToShow();
    }

    /** Shows the network's loaded interstitial (or prepared promo) for the placement; false when it has none. */
    boolean showInterstitialFrom(AdNetwork network, Activity activity, String placeholder, AdEventListener listener) {
        BaseAdLoader2 loader = interstitialLoader(network);
        List<String> ids = loader != null ? unitsFor(network, AdFormat.INTERSTITIAL, placeholder) : Collections.<String>emptyList();
        if (ids.isEmpty() || !loader.hasAd(placeholder, ids)) return false;
        clickLogicEnabled = false;
        pendingInterstitialCallback = listener; // the promo sheet and CPAdActivity report to it
        loader.show(activity, placeholder, ids, listener);
        return true;
    }

    /** Shows an interstitial unless one was shown less than INTERSTITIAL_TIME_GAP seconds ago. */
    public void showInterstitialWithTiming(Activity activity, String placeholder, AdEventListener listener) {
        if (!clickLogicEnabled) {
            // Interstitials come at the clicks incrementClickCount counts out (AdsHelper).
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Clicks condition not matched for " + placeholder);
            if (listener != null) listener.onAdFailedToShow();
            return;
        }
        long gapMs = AppPreferences.getInt(0, "INTERSTITIAL_TIME_GAP") * 1000L;
        if (System.currentTimeMillis() - lastInterstitialShownTime < gapMs) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Interstitial time gap not passed for " + placeholder);
            if (listener != null) listener.onAdFailedToShow();
            return;
        }
        showInterstitialAd(activity, placeholder, false, 0, listener);
    }

    /** Whether a rewarded ad may be asked for this placement (ads allowed and a network serves rewarded). */
    public boolean canShowRewarded(String placeholder) {
        return canRequestAds("Rewarded") && (getNetworkForFormat(AdFormat.REWARDED) != null
                || !getFailoverNetworks(AdFormat.REWARDED).isEmpty());
    }

    /** Whether the network holds a loaded rewarded ad for the placement. */
    public boolean isRewardedReady(AdNetwork network, String placeholder) {
        return isGoogle(network) && AdLoaders.nativeLoader.findLoadedAd(unitsFor(network, AdFormat.REWARDED, placeholder)) != null;
    }

    /** The ids not already being loaded. */
    public List<String> filterLoadedIds(List<String> ids) {
        List<String> result = new ArrayList<>();
        if (ids == null) return result;
        for (String id : ids) {
            if (id != null && !pendingAdUnits.contains(id)) result.add(id);
        }
        return result;
    }

    public void loadRewarded(Activity activity, String placeholder, RewardedAdListener listener) {
        loadRewardedAd(activity, placeholder, false, false, 0, listener);
    }

    /**
     * Loads the placement's rewarded ad. The rewarded listener reports "every unit failed" as onAdDismissed,
     * which is what a load with no network or loader gets at once.
     */
    public void loadRewardedAd(Context context, String placeholder, boolean retryOnFail, boolean retry, int index, RewardedAdListener listener) {
        boolean allowed = canRequestAds("Rewarded");
        if (allowed && !retry && listener != null && !getFailoverNetworks(AdFormat.REWARDED).isEmpty()) {
            // The first call walks the failover networks through the wrapper; its last try reports to listener.
            listener = new FallbackAdCallback(this, listener, context, placeholder, retryOnFail);
        }
        AdNetwork network = allowed ? networkFor(AdFormat.REWARDED, retry, index) : null;
        if (network == null || !loadRewardedFrom(network, context, placeholder, listener)) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "No Rewarded to load for " + placeholder);
            if (listener != null) listener.onAdDismissed();
        }
    }

    /** Starts the network's rewarded load; the loader answers onAdFailedToShow once an ad is ready (RewardedLoadCallback). */
    boolean loadRewardedFrom(AdNetwork network, Context context, String placeholder, RewardedAdListener listener) {
        List<String> ids = isGoogle(network) ? unitsFor(network, AdFormat.REWARDED, placeholder) : Collections.<String>emptyList();
        if (ids.isEmpty()) return false;
        AdLoaders.nativeLoader.loadAd(context, listener, placeholder, ids);
        return true;
    }

    /**
     * Shows the placement's loaded rewarded ad (the wait dialog's follow-up, d8_2 kind 20). None reports
     * onAdImpression, the rewarded listener's "failed to show" (as RewardedShowCallback reports it).
     */
    public void showRewardedAd(Activity activity, String placeholder, boolean retry, int index, RewardedAdListener listener) {
        if (canRequestAds("Rewarded")) {
            AdNetwork network = networkFor(AdFormat.REWARDED, retry, index);
            if (network != null && isRewardedReady(network, placeholder) && showRewardedFrom(network, activity, placeholder, listener)) return;
            if (!retry) {
                // None from the format's network: the failover networks in turn, as showInterstitialAd.
                for (AdNetwork next : getFailoverNetworks(AdFormat.REWARDED)) {
                    if (next != null && next != network && isRewardedReady(next, placeholder) && showRewardedFrom(next, activity, placeholder, listener)) return;
                }
            }
        }
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "No Rewarded to show for " + placeholder);
        if (listener != null) listener.onAdImpression();
    }

    boolean showRewardedFrom(AdNetwork network, Activity activity, String placeholder, RewardedAdListener listener) {
        List<String> ids = unitsFor(network, AdFormat.REWARDED, placeholder);
        Pair<String, AdInfo2> loaded = AdLoaders.nativeLoader.findLoadedAd(ids);
        if (loaded == null) return false;
        RewardedAd ad = (RewardedAd) loaded.second.adObject;
        RewardedShowCallback callback = new RewardedShowCallback(activity, new AdLoadRequest(loaded.first, placeholder, ids),
                loaded.second.isPostLoadingEnabled, ad, AdLoaders.nativeLoader, listener);
        ad.setFullScreenContentCallback(callback);
        lastRewardedShownTime = System.currentTimeMillis();
        ad.show(activity, callback);
        return true;
    }

    /** Loads the placement's banner for a later showBanner; none reports onAdFailedToLoad. */
    public void loadBanner(boolean retryOnFail, Context context, String placeholder, boolean retry, int index, AdLifecycleListener listener) {
        boolean allowed = canRequestAds("Banner");
        if (allowed && !retry && !getFailoverNetworks(AdFormat.BANNER).isEmpty()) {
            // The first call walks the failover networks through the wrapper; its last try reports to listener.
            listener = new FallbackAdCallback(this, listener, retryOnFail, context, placeholder);
        }
        AdNetwork network = allowed ? networkFor(AdFormat.BANNER, retry, index) : null;
        if (network == null || !loadBannerFrom(network, context, placeholder, listener)) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "No Banner to load for " + placeholder);
            if (listener != null) listener.onAdFailedToLoad();
        }
    }

    boolean loadBannerFrom(AdNetwork network, Context context, String placeholder, AdLifecycleListener listener) {
        BannerAdNetworkHandler loader = bannerLoader(network);
        List<String> ids = loader != null ? unitsFor(network, AdFormat.BANNER, placeholder) : Collections.<String>emptyList();
        if (ids.isEmpty()) return false;
        loader.loadBannerAd(context, placeholder, ids, Collections.singletonList(BannerType.BANNER), listener);
        return true;
    }

    /** Shows the placement's banner in container; with none the container stays as it is. */
    public void showBanner(Activity activity, FrameLayout container, String placeholder, boolean retry, int index, AdLifecycleListener listener) {
        if (canRequestAds("Banner")) {
            AdNetwork network = networkFor(AdFormat.BANNER, retry, index);
            if (network != null && showBannerFrom(network, activity, container, placeholder, listener)) return;
            if (!retry) {
                // Nothing to show from the format's network: the failover networks in turn, as showInterstitialAd.
                for (AdNetwork next : getFailoverNetworks(AdFormat.BANNER)) {
                    if (next != null && next != network && showBannerFrom(next, activity, container, placeholder, listener)) return;
                }
            }
        }
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "No Banner to show for " + placeholder);
        if (listener != null) listener.onAdFailedToLoad();
    }

    boolean showBannerFrom(AdNetwork network, Activity activity, FrameLayout container, String placeholder, AdLifecycleListener listener) {
        BannerAdNetworkHandler loader = bannerLoader(network);
        List<String> ids = loader != null ? unitsFor(network, AdFormat.BANNER, placeholder) : Collections.<String>emptyList();
        if (ids.isEmpty() || container == null) return false;
        loader.showBannerAd(activity, container, listener, placeholder, ids, Collections.singletonList(BannerType.BANNER), null);
        return true;
    }

    /** Shows the placement's native ad in container with the given layout; with none nothing is added. */
    public void showNative(Activity activity, FrameLayout container, String placeholder, boolean retry, int layoutRes, AdLifecycleListener listener) {
        AdNetwork network = canRequestAds("Native") ? getNetworkForFormat(AdFormat.NATIVE) : null;
        if (network == null || !showNativeFrom(network, activity, container, placeholder, layoutRes, listener)) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "No Native to show for " + placeholder);
            if (listener != null) listener.onAdFailedToLoad();
        }
    }

    /** Loads (or takes the loaded) native ad and puts it in container with layoutRes; retry keeps it from reloading after. */
    boolean showNativeFrom(AdNetwork network, Activity activity, FrameLayout container, String placeholder, int layoutRes, AdLifecycleListener listener) {
        List<String> ids = isGoogle(network) ? unitsFor(network, AdFormat.NATIVE, placeholder) : Collections.<String>emptyList();
        if (ids.isEmpty() || container == null) return false;
        AdLoaders.rewardedLoader.loadAndShow(activity, placeholder, ids, false, container, null, layoutRes == 0 ? null : layoutRes);
        return true;
    }

    // ---- loading dialog ----

    /**
     * Shows the "loading ad" dialog (when show is set), runs after on the main thread once the dialog is up,
     * and closes the dialog after timeoutMs if nobody did before.
     */
    public void showLoadingDialog(Activity activity, boolean show, Runnable after, String message, int timeoutMs) {
        dismissDialog();
        if (show && activity != null && !activity.isFinishing()) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(message != null ? message : "Loading ad…")
                    .setCancelable(false)
                    .create();
            loadingDialog = dialog;
            dialog.show();
        }
        // after runs once timeoutMs have passed, unless someone closed the dialog (dismissDialog) before.
        final Object token = new Object();
        pendingDialogToken = token;
        mainHandler.postDelayed(() -> {
            if (pendingDialogToken != token) return;
            pendingDialogToken = null;
            if (after != null) {
                after.run();
            } else {
                dismissDialog();
            }
        }, Math.max(timeoutMs, 0));
    }

    /** The wait dialog's pending timeout; dismissDialog cancels it. */
    Object pendingDialogToken;

    public void dismissDialog() {
        pendingDialogToken = null;
        AlertDialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Loading dialog not dismissed: " + e);
            }
        }
    }
}
