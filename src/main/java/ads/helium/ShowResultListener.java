/*
 * Handles the display result of a Helium fullscreen ad for either an interstitial or a rewarded
 * unit, chosen by which constructor built it. Each constructor fixes the mode, the state holder
 * and the type of the stored callback, and onAdShown casts both back according to that mode. A
 * show error resets the unit to IDLE with no ad and notifies the app. A successful show marks the
 * unit SHOWING, and the app's callback is called only in the interstitial case.
 */
package ads.helium;

import com.chartboost.heliumsdk.ad.ChartboostMediationAdShowResult;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdShowListener;
import com.chartboost.heliumsdk.domain.ChartboostMediationError;
import com.dorberia.pentabitessentials.ads_manager.AdStateStore;
import com.dorberia.pentabitessentials.ads_manager.InterstitialAdLoader;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;

import ads.RewardedAdListener;
import ads.AdEventListener;
import adevents.AdLoadRequest;
import logging.AdLogger;
import adstate.AdState;

public final class ShowResultListener implements ChartboostMediationFullscreenAdShowListener {
    public final String adId;
    /**
     * Holds either an InterstitialAdLoader or a HeliumRewardedLoader, matching the mode set beside
     * it.
     */
    public final AdStateStore adHost;
    /**
     * Stored as Object because its type depends on the mode: AdEventListener for mode 0 and
     * RewardedAdListener for mode 1.
     */
    public final Object callback;
    // 0: Helium interstitial, otherwise Helium rewarded
    public final int mode;

    public ShowResultListener(AdLoadRequest adLoadRequest, InterstitialAdLoader interstitialAdLoader, AdEventListener adEventListener) {
        this.mode = 0;
        this.adId = (String) adLoadRequest.unitId;
        this.adHost = interstitialAdLoader;
        this.callback = adEventListener;
    }

    public ShowResultListener(AdLoadRequest adLoadRequest, HeliumRewardedLoader heliumRewardedLoader, RewardedAdListener rewardedAdListener) {
        this.mode = 1;
        this.adId = (String) adLoadRequest.unitId;
        this.adHost = heliumRewardedLoader;
        this.callback = rewardedAdListener;
    }

    @Override
    public final void onAdShown(ChartboostMediationAdShowResult adShowResult) {
        switch (this.mode) {
            case 0:
                ChartboostMediationError error = adShowResult.getError();
                Object obj = this.adHost;
                AdEventListener eventListener = (AdEventListener) this.callback;
                String str = this.adId;
                // A non-null error alone decides failure; everything else counts as shown.
                if (error != null) {
                    ((InterstitialAdLoader) obj).updateAdStateWithAd(this.adId, AdState.IDLE, null);
                    AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Helium: Interstitial Ad failed to show for Id : " + str + "\nReason : " + adShowResult.getError().getMessage());
                    System.currentTimeMillis();
                    // With no listener, the failure is only logged.
                    if (eventListener != null) {
                        eventListener.onShowFailed();
                        return;
                    }
                    return;
                }
                ((InterstitialAdLoader) obj).updateAdState(str, AdState.SHOWING);
                AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.WARNING, "Helium: Interstitial Shown for Id : " + str);
                System.currentTimeMillis();
                if (eventListener != null) {
                    eventListener.onShowSuccess();
                    return;
                }
                return;
            default:
                // Rewarded path: the holder was stored as a HeliumRewardedLoader, so the cast
                // matches what the second constructor saved.
                ChartboostMediationError error2 = adShowResult.getError();
                HeliumRewardedLoader heliumRewardedLoader = (HeliumRewardedLoader) this.adHost;
                String str2 = this.adId;
                if (error2 != null) {
                    heliumRewardedLoader.updateAdStateWithAd(this.adId, AdState.IDLE, null);
                    System.currentTimeMillis();
                    AnalyticsLogger.getInstance().logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Helium: Rewarded ad failed to show for Id: " + str2 + " with error : " + adShowResult.getError().getMessage());
                    // Posts a CallbackRunnable in mode 1, which calls onAdImpression on the UI
                    // thread; the listener is not null-checked before being posted.
                    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new CallbackRunnable((RewardedAdListener) this.callback, 1));
                    return;
                }
                heliumRewardedLoader.updateAdState(str2, AdState.SHOWING);
                AdLogger.appendAndLog(new StringBuilder("Helium: Rewarded ad showed for Id: "), str2, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
                // On a successful rewarded show the app gets no callback here; only the state and
                // the log change.
                System.currentTimeMillis();
                return;
        }
    }
}
