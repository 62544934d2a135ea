// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk.ad;

/** An ad with the URL a tap opens. */
public class b_2 implements com.applovin.sdk.AppLovinAd {
    private final String clickUrl;

    public b_2(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
