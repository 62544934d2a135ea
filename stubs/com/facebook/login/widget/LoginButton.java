// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.login.widget;

import com.facebook.CallbackManager;
import com.facebook.internal.FetchedAppSettings;

/** The login button's state: its settings, its tooltip text and the last activity result. */
public class LoginButton {
    public FetchedAppSettings settings;
    public String toolTipText;
    public static CallbackManager.ActivityResultParameters lastResult;

    public static void b(LoginButton button, FetchedAppSettings settings) {
        button.settings = settings;
    }

    public static void c(String toolTipText, LoginButton button) {
        button.toolTipText = toolTipText;
    }

    public static void d(CallbackManager.ActivityResultParameters result) {
        lastResult = result;
    }
}
