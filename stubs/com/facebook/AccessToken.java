// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook;

/** A user access token: its string and the app it was issued for. */
public class AccessToken {
    public final String token;
    public final String applicationId;

    public AccessToken(String token, String applicationId) {
        this.token = token;
        this.applicationId = applicationId;
    }

    /** Told the outcome of a token refresh. */
    public interface AccessTokenRefreshCallback {
        void onTokenRefreshed(AccessToken accessToken);

        void onTokenRefreshFailed(Exception exception);
    }
}
