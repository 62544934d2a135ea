// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.login;

import android.os.Bundle;

/** Login through a custom tab: keeps the request and the values it came back with. */
public class CustomTabLoginMethodHandler {
    public LoginClient.Request request;
    public Bundle values;

    public static void a(CustomTabLoginMethodHandler handler, LoginClient.Request request, Bundle values) {
        handler.request = request;
        handler.values = values;
    }
}
