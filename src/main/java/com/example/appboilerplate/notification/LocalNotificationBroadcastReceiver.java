/*
 * In its overridden checkNotifications, decides whether to queue a reminder to change the
 * wallpaper. It reads two timestamps from the app preferences: when a wallpaper was last set and
 * when this reminder was last queued. It queues a notification only when each timestamp is absent
 * or AppUtils.isOlderThanOneDay passes it against the current time. After queueing it stores the
 * current time under the reminder's key, and that holds back the next reminder until the check
 * passes again.
 */
package com.example.appboilerplate.notification;

import com.example.appboilerplate.application.MyApplication;
import com.example.appboilerplate.utils.AppUtils;
import com.example.appboilerplate.utils.PreferenceStore;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.notification_manager.AppsKitSDKLocalNotificationBroadCastReceiver;
import com.dorberia.pentabitessentials.notification_manager.model.NotificationModel;
import com.dorberia.wallpaper.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocalNotificationBroadcastReceiver extends AppsKitSDKLocalNotificationBroadCastReceiver {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void checkNotifications() {
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "In checkNotifications method");
        // A missing key falls back to the empty default before parsing; a null parse result lets
        // that side of the check pass.
        Date lastDrawDate = AppUtils.parseDate(PreferenceStore.getAppInstance().preferences.getString("LAST_WALLPAPER_SET_TIME", ""));
        Date notificationDate = AppUtils.parseDate(PreferenceStore.getAppInstance().preferences.getString("CHANGE_WALLPAPER_NOTIFICATION", ""));

        // Both conditions must hold, so a wallpaper set recently or a reminder queued recently is
        // enough to suppress the notification.
        if (
                (notificationDate == null || AppUtils.isOlderThanOneDay(notificationDate, new Date()))
                        &&
                        (lastDrawDate == null || AppUtils.isOlderThanOneDay(lastDrawDate, new Date()))) {
            AnalyticsLogger.getInstance().logInfo("LocalNotifications", AppsKitSDKLogType.INFO, "No Wallpaper in more than 1 day");
            String title = MyApplication.instance.getString(R.string.change_wallpaper_notifiation_title);
            String description = MyApplication.instance.getString(R.string.change_wallpaper_notifiation_description);
            Integer icon = R.drawable.logo_ic;
            NotificationModel model = new NotificationModel();
            // The id reuses the preference key that records when this reminder was last queued.
            model.id = "CHANGE_WALLPAPER_NOTIFICATION";
            model.title = title;
            model.description = description;
            model.icon = icon;
            model.notificationId = 1;
            // The target screen is named by a class-name string, so renaming that activity means
            // changing this string too.
            model.targetScreen = "com.example.appboilerplate.activities.SplashActivity";
            addNotificationInQueue(model);
            // Re-reads the same key and writes the current time only if it is still absent or
            // older than a day.
            Date rewardNotificationDate = AppUtils.parseDate(PreferenceStore.getAppInstance().preferences.getString("CHANGE_WALLPAPER_NOTIFICATION", ""));
            if (rewardNotificationDate == null || AppUtils.isOlderThanOneDay(rewardNotificationDate, new Date())) {
                PreferenceStore.getAppInstance().saveString(
                        "CHANGE_WALLPAPER_NOTIFICATION",
                        new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US).format(new Date())
                );
            }
        }
    }
}
