// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook;

/** Told how a login status check ended. */
public interface LoginStatusCallback {
    void onFailure();
}
