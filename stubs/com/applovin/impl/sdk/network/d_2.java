// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk.network;

/** A postback request. */
public class d_2 {
    public final String url;

    public d_2(String url) {
        this.url = url;
    }
}
