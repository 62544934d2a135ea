// Stand-in for Unity LevelPlay mediation (not served): only what the app calls.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;

/** A banner: loadAd shows a solid-colour "Test ad" label (no network) and reports loaded and displayed. */
public class LevelPlayBannerAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private LevelPlayAdSize adSize = LevelPlayAdSize.BANNER;
    private LevelPlayBannerAdViewListener listener;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(LevelPlayAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    /**
     * Each call makes one fixed label and nothing refreshes it afterwards, unlike LevelPlay
     * banners, which reload on their own at the ad unit's refresh interval.
     */
    public void loadAd() {
        main.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onAdLoadFailed(new LevelPlayAdError(adUnitId, 626, "Ad unit id not set"));
                }
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Test ad");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
            label.setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density), Gravity.CENTER));
            LevelPlayAdInfo adInfo = new LevelPlayAdInfo(adUnitId, "Test ad");
            if (listener != null) {
                listener.onAdLoaded(adInfo);
                listener.onAdDisplayed(adInfo);
            }
        });
    }
}
