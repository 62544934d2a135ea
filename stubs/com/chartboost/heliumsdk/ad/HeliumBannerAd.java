// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.chartboost.heliumsdk.domain.ChartboostMediationError;

import java.util.Collections;
import java.util.UUID;

/**
 * A banner: load shows a solid-colour "Test ad" label (no network) and reports cached, view added
 * and impression on the main looper.
 */
public class HeliumBannerAd extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementName;
    private final HeliumBannerSize size;
    private HeliumBannerAdListener listener;

    public HeliumBannerAd(Context context, String placementName, HeliumBannerSize size, HeliumBannerAdListener listener) {
        super(context);
        this.placementName = placementName;
        this.size = size;
        this.listener = listener;
    }

    public String getPlacementName() {
        return placementName;
    }

    public void setHeliumBannerAdListener(HeliumBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Chartboost Mediation, which requests a banner from its auction over the network, this
     * stub draws a local "Test ad" label and reports cached, view added and impression at once,
     * failing only on a null or empty placement name.
     */
    public String load() {
        String loadId = UUID.randomUUID().toString();
        main.post(() -> {
            if (placementName == null || placementName.isEmpty()) {
                if (listener != null) {
                    listener.onAdCached(placementName, loadId, Collections.emptyMap(), new ChartboostMediationAdException(new ChartboostMediationError("Placement name not set")));
                }
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Test ad");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.rgb(0xE9, 0x1E, 0x63));
            label.setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams(Math.round(size.width * density), Math.round(size.height * density), Gravity.CENTER));
            if (listener != null) {
                listener.onAdCached(placementName, loadId, Collections.emptyMap(), null);
                listener.onAdViewAdded(placementName, label);
                listener.onAdImpressionRecorded(placementName);
            }
        });
        return loadId;
    }

    /** Banner sizes in dp. */
    public enum HeliumBannerSize {
        STANDARD(320, 50),
        MEDIUM(300, 250),
        LEADERBOARD(728, 90);

        final int width;
        final int height;

        HeliumBannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
