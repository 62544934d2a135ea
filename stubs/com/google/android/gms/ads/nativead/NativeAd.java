// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A local test native ad: headline, body and call to action text, a solid-colour icon and media;
 * no price, store, rating or advertiser. Its impression (with a zero-value paid event) is
 * reported when a NativeAdView takes it.
 */
public class NativeAd {
    private final AdListener adListener;
    private final ResponseInfo responseInfo = new ResponseInfo("Test ad");
    private final Image icon = new Image(new ColorDrawable(Color.rgb(0x3F, 0x51, 0xB5)));
    private final MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.rgb(0x3F, 0x51, 0xB5)));
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fixed test text, while the real ad returns the advertiser's assets.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "Test ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * The real SDK records the impression when the ad view is on screen; this stub records it
     * once, when a NativeAdView takes the ad, with a zero-value USD paid event.
     */
    void recordImpression() {
        if (impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue(0, "USD"));
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
