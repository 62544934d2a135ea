/*
 * Handles the full-screen lifecycle of one loaded AdMob interstitial. The constructor takes the
 * group and unit id from the request, reads the mediation ad source name and attaches a paid-event
 * handler. The later callbacks report clicks and impressions to analytics and push state changes
 * into the shared InterstitialAdLoader. They also forward shown, dismissed and failed-to-show
 * events to the optional AdEventListener. When autoReload is set, both dismissal and a failed show
 * start a new load of the same unit id under the same group, so the slot fills again without the
 * caller doing anything.
 */
package ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.Collections;

import ads.AdEventListener;
import adevents.AdLoadRequest;
import ads.format.AdFormat;
import analytics.AdsSdkHelper;
import adstate.AdState;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final boolean autoReload;
    public final String groupId;
    public final String adId;
    /**
     * Stays null when the response-info lookup in the constructor throws; click reports then send
     * null as the source.
     */
    public String adSourceName;
    public final Activity activity;
    public final AdEventListener eventListener;
    /**
     * Shared loader whose per-unit state this callback updates, and which is asked to load again
     * when autoReload is true.
     */
    public final InterstitialAdLoader loadController;

    public InterstitialAdCallback(Activity activity, AdLoadRequest request, boolean preLoad, InterstitialAd interstitialAd, InterstitialAdLoader loadController, AdEventListener eventListener) {
        this.activity = activity;
        this.groupId = (String) request.placeholder;
        this.adId = (String) request.adUnitId;
        this.loadController = loadController;
        this.autoReload = preLoad;
        this.eventListener = eventListener;


        // A null anywhere in this getter chain throws; the catch logs it and construction still
        // completes, with adSourceName left null.
        try {
            this.adSourceName = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("AdMob: Error in getting adSource for interstitial in AdMob as :  ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }

        // The paid-event handler is given this callback and the ad, after adSourceName has been
        // resolved.
        interstitialAd.setOnPaidEventListener(new androidx.privacysandbox.ads.adservices.java.internal.a_2(15, this, interstitialAd));

    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        try {
            // The bundle uses the group id as placement, plus the source name and unit id; any
            // failure while building or sending it is caught, so a click never throws back into
            // the ads SDK.
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, this.groupId, 3, 2, this.adSourceName, "admob", this.adId, null, null, null));

        } catch (Exception e) {
            e.fillInStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("AdMob: Error in reporting interstitial click event as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "AdMob: Interstitial Ad dismissed for Id : " + this.adId);


        AdsManager mAdsManager = AdsManager.getInstance();
        // The time is written to the shared AdsManager singleton on dismissal, not on show, so it
        // marks when the user closed the ad.
        mAdsManager.lastInterstitialShownTime = System.currentTimeMillis();
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "Time saved as : " + AppsKitSDKUtils.convertTimeToStandardFormat(mAdsManager.lastInterstitialShownTime));

        // The state is recorded as DISMISSED with a null ad object before the listener is told, so
        // code in onAdDismissed already sees the new state.
        this.loadController.updateAdStateWithAd(this.adId, AdState.DISMISSED, null);
        System.currentTimeMillis();
        AdEventListener adEventListener = this.eventListener;
        if (adEventListener != null) {
            adEventListener.onAdDismissed();
        }
        if (this.autoReload) {
            // The reload requests only this callback's single unit id, not a list of fallback ids.
            this.loadController.loadInterstitial(this.activity, Collections.singletonList(this.adId), null, this.groupId);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show moves the unit back to IDLE with no ad, and the reload below starts before
        // the error is logged and the listener is notified.
        this.loadController.updateAdStateWithAd(this.adId, AdState.IDLE, null);
        System.currentTimeMillis();
        if (this.autoReload) {
            this.loadController.loadInterstitial(this.activity, Collections.singletonList(this.adId), null, this.groupId);
        }

        AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "AdMob: Interstitial Ad failed to show for Id : " + this.adId + "\nReason : " + adError.getMessage());

        AdEventListener adEventListener = this.eventListener;
        if (adEventListener != null) {
            adEventListener.onAdFailedToShow();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AnalyticsLogger instance = AnalyticsLogger.getInstance();
        AdFormat adFormat = AdFormat.INTERSTITIAL;
        AdNetwork adNetwork = AdNetwork.ADMOB;
        // Impressions are counted only by format and network, with no unit id or source name, and
        // use the context held by the global config rather than the stored activity.
        instance.reportD0Impression(FirebaseConfig.getInstance().context, adFormat, adNetwork);


    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "AdMob: Interstitial Shown for Id : " + this.adId);
        // The unit is marked SHOWING before the listener hears onAdShown.
        this.loadController.updateAdState(this.adId, AdState.SHOWING);
        System.currentTimeMillis();
        AdEventListener adEventListener = this.eventListener;
        if (adEventListener != null) {
            adEventListener.onAdShown();
        }

    }
}
