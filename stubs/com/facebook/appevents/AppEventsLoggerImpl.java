// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents;

import android.content.Context;

/** Logs app events for a context. */
public class AppEventsLoggerImpl {
    public static final Companion Companion = new Companion();

    public Context context;
    public boolean activated;

    public static final class Companion {
        /** Marks the logger as activated for the context. */
        public static void b(Context context, AppEventsLoggerImpl logger) {
            logger.context = context;
            logger.activated = true;
        }

        /** Flushes the queued events. */
        public static void a() {
            AppEventQueue.c();
        }
    }
}
