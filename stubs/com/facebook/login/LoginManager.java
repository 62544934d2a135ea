// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.LoginStatusCallback;

/** Login status check: without a reply from the Facebook app, the check fails. */
public class LoginManager {
    public static void c(String loggerRef, LoginLogger logger, LoginStatusCallback callback, String applicationId, Bundle result) {
        if (result == null || result.isEmpty()) {
            logger.log(loggerRef, "status_failure");
            callback.onFailure();
            return;
        }
        logger.log(loggerRef, "status_success");
    }
}
