// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner: loadAd shows a solid-colour "Test ad" label (no network) and reports the load, the
 * impression and a zero-value paid event on the main looper. A missing ad unit id or size fails.
 */
public abstract class BaseAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * This stub lets the ad unit id be replaced at any time, while the real AdView throws once one
     * has been set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * The real view requests a creative over the network; this stub draws a local label and at
     * once reports loaded, impression and a zero-value USD paid event.
     */
    public void loadAd(AdRequest adRequest) {
        main.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                responseInfo = new ResponseInfo(null);
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, adSize == null ? "Ad size not set" : "Ad unit id not set", responseInfo));
                }
                return;
            }
            responseInfo = new ResponseInfo("Test ad");
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Test ad");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()), Gravity.CENTER));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(0, "USD"));
            }
        });
    }
}
