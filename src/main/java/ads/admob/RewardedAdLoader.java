/*
 * Starts AdMob rewarded loads for the head of a caller's ad-unit list and looks up an already
 * loaded ad. loadAd marks the head unit LOADING, reports an analytics event, then issues the
 * request with a RewardedLoadCallback that holds this loader and the full list, so a failure can
 * call loadAd again with the remaining units. findLoadedAd scans the inherited adStates map for an
 * entry that carries an ad object.
 */
package ads.admob;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.dorberia.pentabitessentials.ads_manager.AdInfo2;
import com.dorberia.pentabitessentials.ads_manager.RewardedAdLoaderBase;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.HashMap;
import java.util.List;

import ads.RewardedAdListener;
import analytics.AdsSdkHelper;
import logging.AdLogger;
import adevents.AdLoadRequest;
import adstate.AdState;

public final class RewardedAdLoader extends RewardedAdLoaderBase {
    @Override
    public final void loadAd(Context context, RewardedAdListener rewardedAdListener, String str, List list) {
        super.loadAd(context, rewardedAdListener, str, list);
        // Nothing happens unless readyToLoad is true after the base loadAd has run. list.get(0) is
        // the unit requested now, and the whole list travels in the AdLoadRequest so the callback
        // can fall back to later units.
        if (readyToLoad) {
            updateAdState((String) list.get(0), AdState.LOADING);
            AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
            AdsSdkHelper instance = AdsSdkHelper.getDefaultInstance();
            String str2 = (String) list.get(0);
            instance.getClass();
            analyticsLogger.reportAdEvent(AdsSdkHelper.buildFullAdBundle(1, str, 1, 3, null, "admob", str2, null, null, null));
            AdRequest build = new AdRequest.Builder().build();
            RewardedAd.load(context, (String) list.get(0), build, new RewardedLoadCallback(context, new AdLoadRequest((String) list.get(0), str, list), this, rewardedAdListener));
            AdLogger.appendAndLog(new StringBuilder("AdMob: Loading Rewarded Ad with Id : "), (String) list.get(0), AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
        }
    }

    /**
     * Returns the first unit in list order whose state entry has a non-null adObject, paired with
     * that entry. A null list, an empty list or no match gives null. For [A, B] where only B holds
     * an ad object, the result is (B, info).
     */
    public final Pair<String, AdInfo2> findLoadedAd(List list) {
        if (list == null) return null;

        HashMap adStates = (HashMap) this.adStates;
        for (String adUnitId : (List<String>) list) {
            AdInfo2 adInfo = (AdInfo2) adStates.get(adUnitId);

            if (adInfo == null || adInfo.adObject == null) {
                continue;
            }

            return new Pair<>(adUnitId, adInfo);
        }

        return null;
    }

}
