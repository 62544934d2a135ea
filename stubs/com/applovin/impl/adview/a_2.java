// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

import java.util.LinkedHashMap;
import java.util.Map;

/** An ad view's controller; keeps the named values its web content reports. */
public class a_2 {
    public final Map<String, String> values = new LinkedHashMap<>();

    public MotionEvent lastTouch;
    public WebView webView;
    public AppLovinAd shownAd;

    public static void a(a_2 controller, MotionEvent event) {
        controller.lastTouch = event;
    }

    public static void t(a_2 controller, WebView webView) {
        controller.webView = webView;
    }

    public static void n(a_2 controller, AppLovinAd ad) {
        controller.shownAd = ad;
    }

    public static void m(a_2 controller, String name, String value) {
        controller.values.put(name, value);
    }
}
