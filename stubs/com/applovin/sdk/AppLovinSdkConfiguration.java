// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.sdk;

import android.content.Context;

import java.util.Locale;

/** What the SDK knows after start-up: here the device's country from its locale. */
public final class AppLovinSdkConfiguration {
    private final String countryCode;

    AppLovinSdkConfiguration(Context context) {
        Locale locale = context != null ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault();
        this.countryCode = locale.getCountry();
    }

    public String getCountryCode() {
        return countryCode;
    }
}
