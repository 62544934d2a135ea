// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.login;

import android.os.Bundle;

/** Login through the native app: keeps the request and the values it came back with. */
public class NativeAppLoginMethodHandler {
    public LoginClient.Request request;
    public Bundle values;

    public static void a(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle values) {
        handler.request = request;
        handler.values = values;
    }
}
