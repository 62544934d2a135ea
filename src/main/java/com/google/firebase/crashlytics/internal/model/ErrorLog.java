package com.google.firebase.crashlytics.internal.model;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

/**
 * The app's own shared helper: logToConsole logs a message followed by the exception's
 * message to the console through AnalyticsLogger (logWithTag under a given tag).
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void logToConsole(String message, Exception e, AnalyticsLogger logger, AppsKitSDKLogType logType) {
        AnalyticsLogger.logToConsole(logType, message + e.getMessage());
    }

    /** As logToConsole, under the given log tag. */
    public static void logWithTag(String message, Exception e, AnalyticsLogger logger, String tag, AppsKitSDKLogType logType) {
        AnalyticsLogger.logWithTag(tag, logType, message + e.getMessage());
    }

    /** Appends first, then second to builder and returns the builder's whole text. */
    public static String append(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
