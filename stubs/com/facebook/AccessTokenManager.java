// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook;

/** Holds the current access token. */
public class AccessTokenManager {
    public AccessToken currentAccessToken;

    /** A refresh: there is no server, so the callback gets the current token back, or a failure when there is none. */
    public static void c(AccessTokenManager manager, AccessToken.AccessTokenRefreshCallback callback) {
        if (callback == null) {
            return;
        }
        if (manager.currentAccessToken != null) {
            callback.onTokenRefreshed(manager.currentAccessToken);
        } else {
            callback.onTokenRefreshFailed(new IllegalStateException("No current access token"));
        }
    }
}
