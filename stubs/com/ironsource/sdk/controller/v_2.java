// Stand-in for IronSource SDK controller internals (not served): only what the app calls.
package com.ironsource.sdk.controller;

/** The controller's message channel: i and r_2.a take one message each and keep the last one. */
public class v_2 {
    public String lastMessage;

    public static void i(v_2 controller, String message) {
        controller.lastMessage = message;
    }

    public static class r_2 {
        public String lastMessage;

        public static void a(r_2 receiver, String message) {
            receiver.lastMessage = message;
        }
    }
}
