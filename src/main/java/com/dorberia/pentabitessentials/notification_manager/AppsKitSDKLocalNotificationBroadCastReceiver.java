/*
 * Posts one queued local notification per broadcast and maintains the queue that feeds it. The
 * queue is a LinkedHashMap of models keyed by model id, stored in AppPreferences under
 * LOCAL_NOTIFICATIONS_QUEUE. addNotificationInQueue adds to it, and onReceive reads it, posts the
 * first entry in the map's iteration order and then deletes that entry, so each broadcast consumes
 * at most one entry. Subclasses supply checkNotifications, which onReceive runs before the queue
 * is read. getTimeIntervalInMilliSeconds converts the stored hour count into milliseconds.
 */
package com.dorberia.pentabitessentials.notification_manager;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.notification_manager.model.NotificationModel;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

import prefs.AppPreferences;

@Keep
public abstract class AppsKitSDKLocalNotificationBroadCastReceiver extends BroadcastReceiver {

    /**
     * Reads the hour count stored under HOURS_TO_MAKE_NOTIFICATION and converts it to
     * milliseconds; the product is computed in long, so 3 hours gives 3 × 60 × 60 × 1000 =
     * 10,800,000 without int overflow.
     */
    public static long getTimeIntervalInMilliSeconds() {
        long time_interval = AppPreferences.getInt(2, "HOURS_TO_MAKE_NOTIFICATION");
        return time_interval * 60 * 60 * 1000;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The subclass hook runs before the queue is read, so any change it makes to the stored
        // queue is seen by this broadcast.
        checkNotifications();
        LocalNotificationQueue.getInstance();

        // getting first Notification that need to be appear
        NotificationModel notificationModel = null;
        try {
            LinkedHashMap<String, NotificationModel> notifications = (LinkedHashMap<String, NotificationModel>) AppPreferences.getObject("LOCAL_NOTIFICATIONS_QUEUE", AppsKitSDKLocalNotificationManager.POP_QUEUE_TYPE);
            if (notifications != null && !notifications.isEmpty()) {
                AbstractMap.SimpleEntry<String, NotificationModel> entry = null;

                Object key = null;
                // Only the first key is needed; a LinkedHashMap iterates in insertion order, so
                // this is the earliest queued entry still present.
                for (Object obj : notifications.keySet()) {
                    key = obj;
                    break;
                }
                if (key != null) {
                    entry = new AbstractMap.SimpleEntry(key, notifications.get(key));
                }
                AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "Notification Pop as  : " + entry);
                if (entry != null) {
                    notificationModel = entry.getValue();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failed read leaves notificationModel null, which falls through to the null-model
            // log at the end.
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Cannot pop notification with error as : ", e,
                    AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
        }

        // Making notification
        if (notificationModel != null) {
            // From Android 13 posting needs the POST_NOTIFICATIONS runtime permission; returning
            // here also skips the removal step, so the entry stays queued for a later broadcast.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {

                    AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "Notification Permission not Grated");
                    return;
                }
            }

            int id = notificationModel.notificationId;
            String targetScreen = notificationModel.targetScreen;

            String title = notificationModel.title;
            String description = notificationModel.description;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The model id serves as the channel id, the channel name and, further down, the queue
            // key, so each queued id gets its own channel.
            String ch_id = notificationModel.id;

            NotificationChannel channel = new NotificationChannel(ch_id, ch_id, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);

            try {
                Class myClass = null;
                try {
                    // If the class name cannot be resolved, the error is logged and the
                    // notification is still posted, only without a tap action.
                    myClass = Class.forName(targetScreen);
                } catch (Exception e) {
                    com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("error in setting target Screen as : ", e,
                            AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
                }

                PendingIntent pendingIntent = null;
                if (myClass != null) {
                    Intent resultIntent = new Intent(context, myClass);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The intent opens the target activity in a fresh task; FLAG_IMMUTABLE is
                    // required for PendingIntents on Android 12 and later.
                    pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ch_id)
                        .setContentTitle(title)
                        .setContentText(description)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(description));

                Integer icon = notificationModel.icon;
                if (icon != null) {
                    builder.setSmallIcon(icon);
                }

                if (pendingIntent != null) {
                    builder.setContentIntent(pendingIntent)
                            .setAutoCancel(true);
                }

                // notificationId, not the model id, identifies the posted notification, so a model
                // reusing an earlier notificationId replaces it on screen.
                notificationManager.notify(id, builder.build());
                AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "Notification made as : " + description);

            } catch (Exception e) {
                com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Notification not made with error as : ", e,
                        AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO);
            }

            // Removal sits in its own try after posting, so it runs even when building or posting
            // threw; a notification that fails is dropped from the queue rather than retried.
            try {

                LinkedHashMap<String, NotificationModel> notifications = (LinkedHashMap<String, NotificationModel>) AppPreferences.getObject("LOCAL_NOTIFICATIONS_QUEUE", AppsKitSDKLocalNotificationManager.REMOVE_QUEUE_TYPE);
                if (notifications == null) {
                    notifications = new LinkedHashMap<String, NotificationModel>();
                }
                // The queue is written back only when the key is present, so an already absent key
                // causes no save.
                if (notifications.get(ch_id) != null) {
                    notifications.remove(ch_id);

                    AppPreferences.putObject("LOCAL_NOTIFICATIONS_QUEUE", notifications);
                    AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "Notification remove as : " + notificationModel.toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
                com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Notification not remove as error : ", e,
                        AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
            }
        } else {
            AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.ERROR, "Can't show notification as notification Object is null");
        }

    }

    public abstract void checkNotifications();

    /**
     * Stores the model under its id unless that id is already queued, and returns true only when a
     * new entry was saved. An existing entry is kept unchanged and yields false; any exception,
     * including one from a null model, also yields false.
     */
    public boolean addNotificationInQueue(NotificationModel notificationModel) {
        LocalNotificationQueue.getInstance();

        boolean isAdded = false;
        try {

            LinkedHashMap<String, NotificationModel> notifications = (LinkedHashMap<String, NotificationModel>) AppPreferences.getObject("LOCAL_NOTIFICATIONS_QUEUE", AppsKitSDKLocalNotificationManager.QUEUE_TYPE);
            if (notifications == null) {
                notifications = new LinkedHashMap<>();
            }
            // check it is added before in not added before add it in saved preference
            if (notifications.get(notificationModel.id) == null) {
                notifications.put(notificationModel.id, notificationModel);

                AppPreferences.putObject("LOCAL_NOTIFICATIONS_QUEUE", notifications);
                isAdded = true;
                AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "Notification saved as : " + notificationModel.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Notification not saved as : ", e,
                    AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
            isAdded = false;
        }
        return isAdded;
    }

}
