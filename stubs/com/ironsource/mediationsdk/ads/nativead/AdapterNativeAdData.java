// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource.mediationsdk.ads.nativead;

/** A native ad's texts. */
public class AdapterNativeAdData {
    public final String title;
    public final String body;

    public AdapterNativeAdData(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
