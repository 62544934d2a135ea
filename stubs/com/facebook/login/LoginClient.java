// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.login;

public class LoginClient {
    /** A login request. */
    public static class Request {
        public final String applicationId;

        public Request(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
