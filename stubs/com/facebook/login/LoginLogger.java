// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.login;

import java.util.ArrayList;
import java.util.List;

/** Keeps the login events it was told. */
public class LoginLogger {
    public final List<String> events = new ArrayList<>();

    public void log(String loggerRef, String event) {
        events.add(loggerRef + ":" + event);
    }
}
