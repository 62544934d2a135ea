// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads;

import android.os.Bundle;

/** What answered an ad request: here always the local test creative. */
public class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo;
    private final Bundle responseExtras = new Bundle();

    public ResponseInfo(String adSourceName) {
        this.loadedAdapterResponseInfo = adSourceName == null ? null : new AdapterResponseInfo(adSourceName);
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }

    public Bundle getResponseExtras() {
        return responseExtras;
    }

    @Override
    public String toString() {
        return "ResponseInfo(" + (loadedAdapterResponseInfo == null ? "no fill" : loadedAdapterResponseInfo.getAdSourceName()) + ")";
    }
}
