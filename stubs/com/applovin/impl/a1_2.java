// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsSession;

import java.util.ArrayList;
import java.util.List;

/** Warms up a custom-tabs session with the URLs an ad may open. */
public class a1_2 {
    public final List<String> warmedUrls = new ArrayList<>();

    private void warm(CustomTabsSession session, String url) {
        if (session == null || url == null) {
            return;
        }
        warmedUrls.add(url);
        session.mayLaunchUrl(Uri.parse(url), null, null);
    }

    public static void c(a1_2 helper, com.applovin.impl.sdk.ad.b_2 ad, CustomTabsSession session) {
        helper.warm(session, ad.getClickUrl());
    }

    public static void a(a1_2 helper, List<?> urls, CustomTabsSession session) {
        for (Object url : urls) {
            helper.warm(session, String.valueOf(url));
        }
    }
}
