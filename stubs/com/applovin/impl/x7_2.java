// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

import com.applovin.impl.sdk.network.e;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.ArrayList;
import java.util.List;

/** Keeps persistent postbacks; a request without a URL is refused. */
public class x7_2 {
    public final List<e> pending = new ArrayList<>();

    public static void f(x7_2 manager, e request, AppLovinPostbackListener listener) {
        if (request.url == null || request.url.isEmpty()) {
            listener.onPostbackFailure(request.url, -1);
            return;
        }
        manager.pending.add(request);
        listener.onPostbackSuccess(request.url);
    }
}
