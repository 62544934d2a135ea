// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads;

/** The ad source that filled a request. */
public class AdapterResponseInfo {
    private final String adSourceName;

    public AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
