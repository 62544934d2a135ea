// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk.network;

/** A persistent postback request. */
public class e {
    public final String url;

    public e(String url) {
        this.url = url;
    }
}
