/*
 * Loads rewarded ads for a list of ad units through either Helium or AppLovin Max, chosen once by
 * the constructor's mode. Each attempt loads only the list's first unit, marks it LOADING and
 * hands the whole list to a per-attempt listener, which updates the state and can call loadAd
 * again with the units still left. The superclass's loadAd runs first and sets readyToLoad, which
 * gates the request. Two lookups scan a candidate list against the stored ad states and return the
 * first unit that holds an ad object.
 */
package ads.helium;

import android.content.Context;
import android.util.Pair;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.ad.ChartboostMediationAdLoadRequest;
import com.chartboost.heliumsdk.domain.Keywords;
import com.dorberia.pentabitessentials.ads_manager.AdInfo2;
import com.dorberia.pentabitessentials.ads_manager.RewardedAdLoader;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import analytics.AdsSdkHelper;
import ads.RewardedAdListener;
import adevents.AdLoadRequest;
import logging.AdLogger;
import ads.max.MaxRewardedListener;
import adstate.AdState;

import java.util.HashMap;
import java.util.List;

public final class HeliumRewardedLoader extends RewardedAdLoader {
    /**
     * Maps a unit id to its latest Helium listener; a new load for the same unit replaces the
     * earlier entry.
     */
    public HashMap loadedAds;
    // 0: loads through Helium, otherwise through Max
    public final int mode;

    public HeliumRewardedLoader(int i) {
        this.mode = i;
    }

    @Override
    public final void loadAd(Context context, RewardedAdListener listener, String parentId, List unitIds) {
        switch (this.mode) {
            case 0:
                super.loadAd(context, listener, parentId, unitIds);
                // Nothing is requested and no state changes when the superclass has not set
                // readyToLoad.
                if (this.readyToLoad) {
                    updateAdState((String) unitIds.get(0), AdState.LOADING);
                    // One object serves as both the load listener and the display listener passed
                    // to the SDK below.
                    HeliumRewardedAdListener heliumRewardedAdListener = new HeliumRewardedAdListener(context, new AdLoadRequest((String) unitIds.get(0), parentId, unitIds), this, listener);
                    this.loadedAds.put((String) unitIds.get(0), heliumRewardedAdListener);
                    String loadId = (String) unitIds.get(0);
                    // The load-request event is reported before the SDK call, so it is logged even
                    // if the load never calls back.
                    AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.getDefaultInstance().buildFullAdBundle(1, parentId, 1, 3, null, "helium", loadId, null, null, null));
                    HeliumSdk.loadFullscreenAdFromJava(context, new ChartboostMediationAdLoadRequest((String) unitIds.get(0), new Keywords()), heliumRewardedAdListener, heliumRewardedAdListener);
                    AdLogger.appendAndLog(new StringBuilder("Helium: Loading Rewarded Ad with Id : "), (String) unitIds.get(0), AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
                    return;
                }
                return;
            default:
                super.loadAd(context, listener, parentId, unitIds);
                if (this.readyToLoad) {
                    updateAdState((String) unitIds.get(0), AdState.LOADING);
                    // The Max path uses the loader's own context field, not the context argument.
                    MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance((String) unitIds.get(0), this.context);
                    MaxRewardedListener maxAdListener = new MaxRewardedListener(this.context, new AdLoadRequest((String) unitIds.get(0), parentId, unitIds), maxRewardedAd, this, listener);
                    // The same listener object receives both ad events and revenue events.
                    maxRewardedAd.setListener(maxAdListener);
                    maxRewardedAd.setRevenueListener(maxAdListener);
                    maxRewardedAd.loadAd();
                    AdLogger.appendAndLog(new StringBuilder("Max: Loading Rewarded Ad with Id : "), (String) unitIds.get(0), AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
                    return;
                }
                return;
        }
    }

    /**
     * Scans the candidates in list order against adStates and returns the first unit whose entry
     * has a non-null ad object; with candidates [A, B, C], where A has no ad and B has one, it
     * returns (B, B's info), and it returns null for an empty list or when no candidate has an ad.
     */
    public Pair<String, AdInfo2> findFirstLoaded(List candidates) {
        HashMap adStates = (HashMap) this.adStates;
        // The unchecked cast means a non-String element throws ClassCastException during the loop.
        for (String c : (List<String>) candidates) {
            AdInfo2 i = (AdInfo2) adStates.get(c);
            if (i != null && i.adObject != null) return new Pair<>(c, i);
        }
        return null;
    }

    /**
     * Performs the same first-match scan as findFirstLoaded, with the same null result when
     * nothing matches.
     */
    public Pair<String, AdInfo2> findFirstLoadedAlt(List candidates) {
        HashMap adStates = (HashMap) this.adStates;
        for (String c : (List<String>) candidates) {
            AdInfo2 i = (AdInfo2) adStates.get(c);
            if (i != null && i.adObject != null) return new Pair<>(c, i);
        }
        return null;
    }
}
