// Stand-in for Unity Ads / LevelPlay (not served): only what the app calls.
package com.unity3d.services.core.webview;

import android.content.Context;
import android.webkit.ValueCallback;

/** The SDK's web view: runs script and hands back the result. */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public static void a(WebView webView, String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
