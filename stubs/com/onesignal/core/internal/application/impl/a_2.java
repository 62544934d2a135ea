// Stand-in for OneSignal internals (not served under these names): only what the app calls.
package com.onesignal.core.internal.application.impl;

/** Runs an action for the application service that asked for it. */
public class a_2 {
    public int actionsRun;

    public static void a(a_2 service, Runnable action, a_2 caller) {
        action.run();
        service.actionsRun++;
    }
}
