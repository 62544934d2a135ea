/*
 * Loads and shows interstitials through one of three mediation SDKs, chosen by the constructor's
 * integer: 0 for LevelPlay, 1 for Helium, and any other value for MAX. loadAd first defers to
 * BaseAdLoader2.loadAd, then acts only if the base class's readyToLoad flag is set. In that case
 * it builds a network listener for the list's first ID, stores it in listeners under that ID,
 * reports a request event, marks the ID LOADING, and starts the load. show defers to the base
 * class the same way and then needs showPending. It picks the first ID in the list whose AdInfo2
 * in adStates holds an ad object, points that ID's stored listener at the caller, and shows the
 * ad. The listeners map links the two methods: show can retarget only listeners that an earlier
 * loadAd registered.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.ad.ChartboostMediationAdLoadRequest;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAd;
import com.chartboost.heliumsdk.domain.Keywords;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import adstate.AdState;
import ads.AdEventListener;
import adevents.AdLoadRequest;
import analytics.AdsSdkHelper;
import ads.helium.HeliumInterstitialListener;
import ads.helium.ShowResultListener;
import logging.AdLogger;
import ads.max.MaxInterstitialListener;

public final class InterstitialAdLoader extends BaseAdLoader2 {

    /**
     * Raw map from ad unit ID to the listener of its most recent load; loading the same ID again
     * replaces the entry.
     */
    public HashMap listeners = new HashMap();
    /**
     * Only 0 and 1 are handled specially; every other value, negatives included, takes the MAX
     * branch.
     */
    public final int network;
    public InterstitialAdLoader(int i) {
        this.network = i;
    }
    @Override
    public void loadAd(Context context, List list, AdEventListener adEventListener, String str) {
        switch (this.network) {
            case 0:
                // Only list.get(0) is requested here; the whole list goes into the AdLoadRequest
                // together with that ID and the placement string.
                super.loadAd(context, list, adEventListener, str);
                if(readyToLoad){
                    // A failure to report the request event is caught and logged, so the load
                    // still proceeds.
                    try {
                        AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, str, 1, 2, null, "ironSource", (String) list.get(0), null, null, null));
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting request in AdMob interstitial as : " + e);
                    }
                    // The ID is marked LOADING before the SDK load call is made.
                    updateAdState((String) list.get(0), AdState.LOADING);
                    LevelPlayInterstitialAd levelPlayInterstitialAd = new LevelPlayInterstitialAd((String) list.get(0));
                    IronSourceInterstitialListener ironSourceInterstitialListener = new IronSourceInterstitialListener(this.context, new AdLoadRequest((String) list.get(0), str, list), levelPlayInterstitialAd, this, adEventListener);
                    // Registered under the unit ID so that show can later find this listener and
                    // retarget it.
                    this.listeners.put((String) list.get(0), ironSourceInterstitialListener);
                    // The listener is attached before loadAd so that it receives the callbacks for
                    // this load.
                    levelPlayInterstitialAd.setListener(ironSourceInterstitialListener);
                    levelPlayInterstitialAd.loadAd();
                    AdLogger.logWithPrefix(new StringBuilder("IronSource: Interstitial loading with ID -> "), (String) list.get(0),AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
                }

                return;
            case 1:
                super.loadAd(context, list, adEventListener, str);
                if (readyToLoad) {
                    // Here the listener is created and registered before the request is reported,
                    // but the load still starts only after the state is set to LOADING.
                    HeliumInterstitialListener heliumInterstitialListener = new HeliumInterstitialListener(this.context, new AdLoadRequest((String) list.get(0), str, list), this, adEventListener);
                    this.listeners.put((String) list.get(0), heliumInterstitialListener);
                    try {
                        AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, str, 1, 2, null, "helium", (String) list.get(0), null, null, null));
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting request in Helium interstitial as : " + e);
                    }
                    updateAdState((String) list.get(0), AdState.LOADING);
                    // The Helium listener is passed for both listener arguments of the SDK call,
                    // and the request carries empty keywords.
                    HeliumSdk.loadFullscreenAdFromJava(this.context, new ChartboostMediationAdLoadRequest((String) list.get(0), new Keywords()), heliumInterstitialListener, heliumInterstitialListener);
                    AdLogger.logWithPrefix(new StringBuilder("Helium: Interstitial loading with ID -> "), (String) list.get(0),AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
                }
                return;
            default:
                super.loadAd(context, list, adEventListener, str);
                if (readyToLoad) {
                    // A MAX ad is bound to the loader's stored context rather than to the context
                    // argument.
                    MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd((String) list.get(0), this.context);
                    MaxInterstitialListener maxInterstitialListener = new MaxInterstitialListener(this.context, new AdLoadRequest((String) list.get(0), str, list), maxInterstitialAd, this, adEventListener);
                    // Both the ad listener and the revenue listener are set before loadAd, so one
                    // object receives load, display and revenue callbacks.
                    maxInterstitialAd.setListener(maxInterstitialListener);
                    maxInterstitialAd.setRevenueListener(maxInterstitialListener);
                    this.listeners.put((String) list.get(0), maxInterstitialListener);
                    try {
                        AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, str, 1, 2, null, "max", (String) list.get(0), null, null, null));
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting request in MAX interstitial as : " + e);
                    }
                    updateAdState((String) list.get(0), AdState.LOADING);
                    maxInterstitialAd.loadAd();
                    AdLogger.logWithPrefix(new StringBuilder("Max: Interstitial loading with ID -> "), (String) list.get(0),AnalyticsLogger.getInstance(),AppsKitSDKLogType.INFO);
                }
                return;
        }
    }

    @Override
    public void show(Activity activity, String str, List list, AdEventListener adEventListener) {
        // The network is read before the lock; the whole show body then runs synchronized on this
        // loader, so concurrent show calls on it run one at a time.
        int i = this.network;
        synchronized (this) {

            switch (i) {
                case 0:
                    // The selection below runs only if the base class's showPending flag is set
                    // after super.show; otherwise the call returns without notifying the caller.
                    super.show(activity, str, list, adEventListener);
                    if (this.showPending) {
                        // first ID in the list whose ad object is already loaded
                        HashMap adInfos = (HashMap) this.adStates;
                        // The list order is the priority. Example: [A, B, C], where A has no
                        // record, B's record has a null adObject and C's has one, picks C.
                        Iterator iterator = list.iterator();
                        Pair firstWithAvailableAd = null;
                        while (iterator.hasNext()) {
                            String id = (String) iterator.next();
                            AdInfo2 adInfo = (AdInfo2) adInfos.get(id);
                            if (adInfo != null && adInfo.adObject != null) {
                                firstWithAvailableAd = new Pair<>(id, adInfo);
                                break;
                            }
                        }
                        // When no ID has an ad object, the caller gets onAdFailedToShow if it gave
                        // a listener, and no state is changed.
                        if (firstWithAvailableAd == null) {
                            System.currentTimeMillis();
                            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR,"IronSource: Interstitial Ad failed to show \n Reason: Ad not loaded");
                            if (adEventListener != null) {
                                adEventListener.onAdFailedToShow();
                                return;
                            }
                            return;
                        }
                        AdInfo2 adInfo2 = (AdInfo2) firstWithAvailableAd.second;
                        LevelPlayInterstitialAd levelPlayInterstitialAd = (LevelPlayInterstitialAd) adInfo2.adObject;
                        // Only the first candidate is checked for readiness. If it is not ready,
                        // that ID is reset to IDLE with a null ad and the show fails, without
                        // trying later IDs in the list.
                        if (levelPlayInterstitialAd == null || !levelPlayInterstitialAd.isAdReady()) {
                            System.currentTimeMillis();
                            updateAdStateWithAd((String) firstWithAvailableAd.first, AdState.IDLE, null);
                        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR,"IronSource: Interstitial Ad failed to show \n Reason: Ad not loaded");
                            if (adEventListener != null) {
                                adEventListener.onAdFailedToShow();
                                return;
                            }
                            return;
                        }
                        // If no listener was registered for the chosen ID, the ad is still shown,
                        // and only the listener's load-time settings apply.
                        IronSourceInterstitialListener ironSourceInterstitialListener = (IronSourceInterstitialListener) this.listeners.get((String) firstWithAvailableAd.first);
                        if (ironSourceInterstitialListener != null) {
                            // The reload flag comes from the chosen record, and the placement
                            // string and callback are replaced so that display and dismiss events
                            // go to this caller.
                            ironSourceInterstitialListener.reloadAfterDismiss = adInfo2.isPostLoadingEnabled;
                            ironSourceInterstitialListener.adUnitId = str;
                            ironSourceInterstitialListener.callback = adEventListener;
                        }
                        levelPlayInterstitialAd.showAd(activity);
                        return;
                    }
                    return;
                case 1:
                    super.show(activity, str, list, adEventListener);
                    if (this.showPending) {
                        // first ID in the list whose ad object is already loaded
                        HashMap adInfos2 = (HashMap) this.adStates;
                        Iterator iterator2 = list.iterator();
                        Pair firstWithAvailableAd2 = null;
                        while (iterator2.hasNext()) {
                            String id = (String) iterator2.next();
                            AdInfo2 adInfo = (AdInfo2) adInfos2.get(id);
                            if (adInfo != null && adInfo.adObject != null) {
                                firstWithAvailableAd2 = new Pair<>(id, adInfo);
                                break;
                            }
                        }
                        if (firstWithAvailableAd2 == null) {
                            System.currentTimeMillis();
                            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR,"Helium: Interstitial Ad failed to show \n Reason: Ad not loaded");
                            if (adEventListener != null) {
                                adEventListener.onAdFailedToShow();
                                return;
                            }
                            return;
                        }
                        AdInfo2 adInfo22 = (AdInfo2) firstWithAvailableAd2.second;
                        // Helium gets no readiness check; the ad object is only null-checked
                        // below.
                        ChartboostMediationFullscreenAd chartboostMediationFullscreenAd = (ChartboostMediationFullscreenAd) adInfo22.adObject;
                        // The stored listener is retargeted before the null check, so it is
                        // updated even when the show then fails.
                        HeliumInterstitialListener heliumInterstitialListener = (HeliumInterstitialListener) this.listeners.get((String) firstWithAvailableAd2.first);
                        if (heliumInterstitialListener != null) {
                            heliumInterstitialListener.reloadOnDismiss = adInfo22.isPostLoadingEnabled;
                            heliumInterstitialListener.placementId = str;
                            heliumInterstitialListener.adAdapter = adEventListener;
                        }
                        if (chartboostMediationFullscreenAd != null) {
                            // Each show builds a fresh ShowResultListener that carries the chosen
                            // ID, the placement string and the full list.
                            chartboostMediationFullscreenAd.showFullscreenAdFromJava(activity, new ShowResultListener(new AdLoadRequest((String) firstWithAvailableAd2.first, str, list), this, adEventListener));
                            return;
                        } else {
                            System.currentTimeMillis();
                            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR,"Helium: Interstitial Ad failed to show \n Reason: Ad not loaded");
                            if (adEventListener != null) {
                                adEventListener.onAdFailedToShow();
                                return;
                            }
                            return;
                        }
                    }
                    return;
                default:
                    super.show(activity, str, list, adEventListener);
                    if (this.showPending) {
                        // first ID in the list whose ad object is already loaded
                        HashMap adInfos3 = (HashMap) this.adStates;
                        Iterator iterator3 = list.iterator();
                        Pair firstWithAvailableAd3 = null;
                        while (iterator3.hasNext()) {
                            String id = (String) iterator3.next();
                            AdInfo2 adInfo = (AdInfo2) adInfos3.get(id);
                            if (adInfo != null && adInfo.adObject != null) {
                                firstWithAvailableAd3 = new Pair<>(id, adInfo);
                                break;
                            }
                        }
                        if (firstWithAvailableAd3 == null) {
                            System.currentTimeMillis();
                            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR,"Max: Interstitial Ad failed to show \n Reason: Ad not loaded");
                            if (adEventListener != null) {
                                adEventListener.onAdFailedToShow();
                                return;
                            }
                            return;
                        }
                        AdInfo2 adInfo23 = (AdInfo2) firstWithAvailableAd3.second;
                        MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) adInfo23.adObject;
                        // MAX, like LevelPlay, needs isReady as well as a non-null object, and an
                        // ad that is not ready sends its ID back to IDLE.
                        if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                            System.currentTimeMillis();
                            updateAdStateWithAd((String) firstWithAvailableAd3.first, AdState.IDLE, null);
                            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR,"Max: Interstitial Ad failed to show \n Reason: Ad not loaded");
                            if (adEventListener != null) {
                                adEventListener.onAdFailedToShow();
                                return;
                            }
                            return;
                        }
                        MaxInterstitialListener maxInterstitialListener = (MaxInterstitialListener) this.listeners.get((String) firstWithAvailableAd3.first);
                        if (maxInterstitialListener != null) {
                            // Same retargeting as the other networks, using the MAX listener's own
                            // field names.
                            maxInterstitialListener.reloadPending = adInfo23.isPostLoadingEnabled;
                            maxInterstitialListener.requestId = str;
                            maxInterstitialListener.callback = adEventListener;
                        }
                        // The ad is shown on the activity passed to show, while the ad was built
                        // with the loader's context.
                        maxInterstitialAd.showAd(activity);
                        return;
                    }
                    return;
            }
        }
    }
}
