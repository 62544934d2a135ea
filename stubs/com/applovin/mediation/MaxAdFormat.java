// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.mediation;

import android.content.Context;
import android.content.res.Configuration;

import com.applovin.sdk.AppLovinSdkUtils;

/** An ad format and its label. */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");
    public static final MaxAdFormat APP_OPEN = new MaxAdFormat("APPOPEN");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /** Banner size in dp for the screen: its full width, 50 dp high on phones and 90 dp on tablets. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return new AppLovinSdkUtils.Size(configuration.screenWidthDp, configuration.smallestScreenWidthDp >= 600 ? 90 : 50);
    }

    @Override
    public String toString() {
        return "MaxAdFormat{label=" + label + "}";
    }
}
