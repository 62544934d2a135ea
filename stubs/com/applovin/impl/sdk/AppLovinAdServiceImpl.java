// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

/** The ad service; hands a loaded ad to the listener that asked. */
public class AppLovinAdServiceImpl {
    public static void e(AppLovinAdServiceImpl service, AppLovinAdLoadListener listener, JSONObject response, com.applovin.impl.s_2 params, com.applovin.impl.sdk.ad.b_2 ad) {
        listener.adReceived(ad);
    }
}
