// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** SDK-wide state: the application id it was started with and the feature flags it was told. */
public final class FacebookSdk {
    public static volatile String applicationId;
    public static volatile Context applicationContext;
    public static final Map<String, Boolean> features = new ConcurrentHashMap<>();

    private FacebookSdk() {
    }

    /** Makes the POST request that posts a JSON object to a graph path. */
    public interface GraphRequestCreator {
        GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, GraphRequest.Callback callback);
    }

    /** Remembers the context and the application id the SDK works for. */
    public static void d(Context context, String appId) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        applicationId = appId;
    }

    public static GraphRequest b(AccessToken accessToken, String graphPath, JSONObject graphObject, GraphRequest.Callback callback) {
        return new GraphRequest(accessToken, graphPath, graphObject, "POST", callback);
    }

    public static void a(boolean enabled) {
        features.put("a", enabled);
    }

    public static void c(boolean enabled) {
        features.put("c", enabled);
    }

    public static void f(boolean enabled) {
        features.put("f", enabled);
    }

    public static void g(boolean enabled) {
        features.put("g", enabled);
    }

    public static void h(boolean enabled) {
        features.put("h", enabled);
    }
}
