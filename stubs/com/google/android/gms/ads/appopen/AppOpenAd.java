// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.ResponseInfo;

/** An app-open ad; the app only reads its unit id and response (its loader is not in the code). */
public class AppOpenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo("Test ad");

    AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
