package com.bumptech.glide;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

/** The app's shared helpers: m, the in-app update manager of the app; c, logging an error. */
public final class d_2 {

    private d_2() {}

    public static AppUpdateManager m(Context context) {
        return AppUpdateManagerFactory.create(context);
    }

    /** Logs message (the exception's message appended) to the console at logType. */
    public static void c(Exception e, StringBuilder message, AnalyticsLogger logger, AppsKitSDKLogType logType) {
        message.append(e.getMessage());
        AnalyticsLogger.logToConsole(logType, message.toString());
    }
}
