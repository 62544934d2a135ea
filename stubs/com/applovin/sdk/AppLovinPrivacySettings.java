// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.sdk;

import android.content.Context;

/** The user's privacy choices, kept for the process. */
public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
