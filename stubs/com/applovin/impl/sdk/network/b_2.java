// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

import java.util.ArrayList;
import java.util.List;

/** Queues postbacks; nothing is sent from here, a request without a URL is refused. */
public class b_2 {
    public final List<d_2> queued = new ArrayList<>();

    public static void e(b_2 service, d_2 request, AppLovinPostbackListener listener) {
        if (request.url == null || request.url.isEmpty()) {
            listener.onPostbackFailure(request.url, -1);
            return;
        }
        service.queued.add(request);
        listener.onPostbackSuccess(request.url);
    }
}
