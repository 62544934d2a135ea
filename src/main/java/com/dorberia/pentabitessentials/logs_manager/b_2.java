package com.dorberia.pentabitessentials.logs_manager;

/**
 * Short entry to the SDK's console logger: a() is the logger, c(type, message) writes one line,
 * d(tag, type, message) writes one line under the given tag.
 */
public final class b_2 {

    private b_2() {
    }

    public static AnalyticsLogger a() {
        return AnalyticsLogger.getInstance();
    }

    public static void c(AppsKitSDKLogType logType, String message) {
        AnalyticsLogger.logToConsole(logType, message);
    }

    public static void d(String tag, AppsKitSDKLogType logType, String message) {
        AnalyticsLogger.logWithTag(tag, logType, message);
    }
}
