package com.google.firebase.crashlytics.internal.model;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

/**
 * The app's own shared helper (R8-merged under this name): o logs a message followed by the exception's
 * message to the console through AnalyticsLogger (p under a given tag).
 */
public final class a_2 {
    private a_2() {
    }

    public static void o(String message, Exception e, AnalyticsLogger logger, AppsKitSDKLogType logType) {
        AnalyticsLogger.logToConsole(logType, message + e.getMessage());
    }

    /** As o, under the given log tag. */
    public static void p(String message, Exception e, AnalyticsLogger logger, String tag, AppsKitSDKLogType logType) {
        AnalyticsLogger.logWithTag(tag, logType, message + e.getMessage());
    }

    /** Appends first, then second to builder and returns the builder's whole text. */
    public static String h(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
