// Stand-in for IronSource / Unity LevelPlay (not served): only what the app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rewarded video in manual-load mode with the local test creative (no network): loadRewardedVideo
 * makes one available and reports it ready on the main looper; showRewardedVideo reports opened,
 * the impression (zero revenue), the reward and closed, and uses the video up.
 */
public final class IronSource {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<ImpressionDataListener> IMPRESSION_LISTENERS = new CopyOnWriteArrayList<>();
    private static LevelPlayRewardedVideoManualListener rewardedVideoListener;
    private static boolean rewardedVideoAvailable;
    private static boolean activityResumed;

    private IronSource() {
    }

    public static void onResume(Activity activity) {
        activityResumed = true;
    }

    public static void onPause(Activity activity) {
        activityResumed = false;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        if (listener != null && !IMPRESSION_LISTENERS.contains(listener)) {
            IMPRESSION_LISTENERS.add(listener);
        }
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * Loading always succeeds here, so onAdLoadFailed is never called; in IronSource a load can
     * fail, for instance when no ad is filled.
     */
    public static void loadRewardedVideo() {
        MAIN.post(() -> {
            rewardedVideoAvailable = true;
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onAdReady(new AdInfo("rewarded_video", "Test ad"));
            }
        });
    }

    public static void showRewardedVideo(String placementName) {
        final boolean available = rewardedVideoAvailable;
        rewardedVideoAvailable = false;
        MAIN.post(() -> {
            LevelPlayRewardedVideoManualListener listener = rewardedVideoListener;
            AdInfo adInfo = new AdInfo("rewarded_video", "Test ad");
            if (!available || !activityResumed) {
                if (listener != null) {
                    listener.onAdShowFailed(new IronSourceError(509, available ? "No resumed activity to show the video in" : "No ads to show"), adInfo);
                }
                return;
            }
            if (listener != null) {
                listener.onAdOpened(adInfo);
            }
            ImpressionData impression = new ImpressionData("rewarded_video", "Test ad", "Test ad", 0.0);
            for (ImpressionDataListener impressionListener : IMPRESSION_LISTENERS) {
                impressionListener.onImpressionSuccess(impression);
            }
            if (listener != null) {
                // The reward is fixed at 1 "reward" whatever the placement; in IronSource the
                // reward's name and amount come from the placement's settings.
                listener.onAdRewarded(new Placement(placementName, "reward", 1), adInfo);
                listener.onAdClosed(adInfo);
            }
        });
    }
}
