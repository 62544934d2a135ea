/*
 * Loads AdMob interstitials for a placeholder and shows one that is already loaded, keeping
 * per-ad-unit state in the inherited adStates map. loadAd runs only when the base class leaves
 * readyToLoad set, and starts a request only when the first ad unit's state is IDLE, marking it
 * LOADING. The InterstitialLoadCallback it creates gets the full id list and calls loadAd again
 * with the rest when a load fails. show2 runs only when the base class leaves showPending set,
 * shows the first listed ad unit holding a loaded ad and attaches an InterstitialAdCallback before
 * showing it.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dorberia.pentabitessentials.ads_manager.AdInfo2;
import com.dorberia.pentabitessentials.ads_manager.AdStateTracker;
import com.dorberia.pentabitessentials.ads_manager.BaseAdLoader2;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import analytics.AdsSdkHelper;
import ads.AdEventListener;
import adevents.AdLoadRequest;
import logging.AdLogger;

import java.util.HashMap;
import java.util.List;

public final class InterstitialAdLoader extends BaseAdLoader2 {

    /** Loads an interstitial for the placeholder, without a listener, when ads are to be shown there. */
    public final void load(Context context, List adUnitIds, String placeholder, boolean showAds) {
        if (showAds) {
            loadAd(context, adUnitIds, null, placeholder);
        }
    }

    @Override
    public final void loadAd(Context context, List adUnitIds, AdEventListener listener, String placeholder) {
        // The base call decides readyToLoad; when it is set, index 0 of adUnitIds is read, so the
        // list needs at least one id.
        super.loadAd(context, adUnitIds, listener, placeholder);
        if (readyToLoad) {
            AnalyticsLogger.getInstance().logWithTag(
                    "PTB_LOG_ADS", AppsKitSDKLogType.INFO,
                    "AdMob: Interstitial loading started"
            );

            // Current state of the first ad unit; unknown ad units count as idle
            HashMap adInfoMap = (HashMap) this.adStates;
            String firstAdUnitId = (String) adUnitIds.get(0);
            adstate.AdState adState = adstate.AdState.IDLE;
            if (adInfoMap.get(firstAdUnitId) != null) {
                AdStateTracker stateTracker = ((AdInfo2) adInfoMap.get(firstAdUnitId)).stateTracker;
                // The tracker is refreshed before its state is read, so the IDLE check below uses
                // the refreshed value.
                stateTracker.refresh();
                adState = stateTracker.state;
            }

            // Any other state, such as LOADING or LOADED, blocks a new request for this ad unit
            // and only logs that state.
            if (adState == adstate.AdState.IDLE) {
                try {
                    AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                            1,
                            placeholder,
                            1,
                            2,
                            null,
                            "admob",
                            (String) adUnitIds.get(0),
                            null,
                            null,
                            null
                    ));
                } catch (Exception e) {
                    com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                            "Error in reporting request in AdMob interstitial as : ",
                            e,
                            AnalyticsLogger.getInstance(),
                            "PTB_LOG_ADS",
                            AppsKitSDKLogType.ERROR);
                }


                // State becomes LOADING before the SDK call, so another loadAd whose list starts
                // with the same id while this request runs takes the non-IDLE branch.
                updateAdState((String) adUnitIds.get(0), adstate.AdState.LOADING);
                try {
                    // The callback gets the whole list with the current id at its head; it drops
                    // the head on failure and calls loadAd again with the rest.
                    InterstitialAd.load(
                            context,
                            (String) adUnitIds.get(0),
                            new AdRequest.Builder().build(),
                            new InterstitialLoadCallback(
                                    context,
                                    new AdLoadRequest((String) adUnitIds.get(0), placeholder, adUnitIds),
                                    InterstitialAdLoader.this,
                                    listener
                            )
                    );
                } catch (Exception e) {
                    // If the SDK call itself throws, the state returns to IDLE so the ad unit is
                    // not left in LOADING and a later call can try again.
                    updateAdState((String) adUnitIds.get(0), adstate.AdState.IDLE);
                    com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                            "Interstitial load fail with error : ",
                            e,
                            AnalyticsLogger.getInstance(),
                            "PTB_LOG_ADS",
                            AppsKitSDKLogType.ERROR);
                }
                // This log line runs whether or not the load call threw.
                AdLogger.appendAndLog(
                        new StringBuilder("AdMob: Interstitial loading with ID -> "),
                        (String) adUnitIds.get(0),
                        AnalyticsLogger.getInstance(),
                        AppsKitSDKLogType.INFO
                );
            } else {
                // The state is read again only for the log message, refreshing the tracker a
                // second time.
                String currentAdUnitId = (String) adUnitIds.get(0);
                adstate.AdState currentState = adstate.AdState.IDLE;
                if (adInfoMap.get(currentAdUnitId) != null) {
                    AdStateTracker stateTracker = ((AdInfo2) adInfoMap.get(currentAdUnitId)).stateTracker;
                    stateTracker.refresh();
                    currentState = stateTracker.state;
                }
                AnalyticsLogger.getInstance().logWithTag(
                        "PTB_LOG_ADS",
                        AppsKitSDKLogType.ERROR,
                        "AdMob: Interstitial adUnit state is : " + currentState);
            }
        } else {
            AnalyticsLogger.getInstance().logWithTag(
                    "PTB_LOG_ADS",
                    AppsKitSDKLogType.ERROR,
                    "AdMob: Interstitial loading failed \n Reason: Ad already loaded or loading"
            );
        }
    }

    @Override
    public final synchronized void show2(Activity activity, String placeholder, List adUnitIds, AdEventListener listener) {
        super.show2(activity, placeholder, adUnitIds, listener);
        if (!showPending) {
            return;
        }

        // First ad unit that already holds a loaded ad
        HashMap adInfoMap = (HashMap) this.adStates;
        Pair<String, AdInfo2> preloadedAdFor = null;
        // Ids are checked in the caller's order and the first with a stored ad object wins: for
        // [A, B] where only B is loaded, B is shown.
        for (Object item : adUnitIds) {
            String adUnitId = (String) item;
            AdInfo2 adInfo = (AdInfo2) adInfoMap.get(adUnitId);
            if (adInfo != null && adInfo.adObject != null) {
                preloadedAdFor = new Pair<>(adUnitId, adInfo);
                break;
            }
        }

        // With no loaded ad the failure is only logged to the console and reported to the
        // listener; no load is started here.
        if (preloadedAdFor == null) {
            long timeStamp = System.currentTimeMillis();
            AnalyticsLogger.getInstance().logToConsole(
                    AppsKitSDKLogType.ERROR,
                    "AdMob: Interstitial Ad failed to show \n Reason: Ad not loaded"
            );
            if (listener != null) {
                listener.onAdFailedToShow();
            }
        } else {
            AdInfo2 adInfo2 = preloadedAdFor.second;
            InterstitialAd interstitialAd = (InterstitialAd) adInfo2.adObject;

            // The full-screen callback is attached before show so it is in place for the events
            // the show raises; it gets the shown id, the post-loading flag stored with that ad and
            // the original id list.
            interstitialAd.setFullScreenContentCallback(
                    new InterstitialAdCallback(
                            activity,
                            new AdLoadRequest(preloadedAdFor.first, placeholder, adUnitIds),
                            adInfo2.isPostLoadingEnabled,
                            interstitialAd,
                            InterstitialAdLoader.this,
                            listener
                    )
            );
            interstitialAd.show(activity);
        }
    }

}
