package com.dorberia.pentabitessentials.notification_manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.dorberia.pentabitessentials.notification_manager.model.NotificationModel;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

/**
 * The local-notification queue's stored form: pref LOCAL_NOTIFICATIONS_QUEUE holds a JSON map id → model, read
 * back with these Gson types as an ordered LinkedHashMap (first key = oldest entry).
 */
public final class AppsKitSDKLocalNotificationManager {

    /**
     * Gson type token that reads the stored queue back as an ordered LinkedHashMap.
     */
    static final Type QUEUE_TYPE = new TypeToken<LinkedHashMap<String, NotificationModel>>() {
    }.getType();

    /**
     * Type token used by onReceive to read the queue and pop its first entry.
     */
    static final Type POP_QUEUE_TYPE = new TypeToken<LinkedHashMap<String, NotificationModel>>() {
    }.getType();

    /**
     * Type token used by onReceive to read the queue before it removes the shown entry.
     */
    static final Type REMOVE_QUEUE_TYPE = new TypeToken<LinkedHashMap<String, NotificationModel>>() {
    }.getType();

    private AppsKitSDKLocalNotificationManager() {
    }

    /**
     * Sets the repeating alarm that broadcasts to the app's receiver every HOURS_TO_MAKE_NOTIFICATION hours
     * (getTimeIntervalInMilliSeconds), the first one interval from now; the receiver then decides what to post.
     * The same request code and intent each time make a new call replace the earlier alarm.
     */
    public static void setLocalNotificationAlarm(Context context,
                                                 Class<? extends AppsKitSDKLocalNotificationBroadCastReceiver> receiver) {
        long interval = AppsKitSDKLocalNotificationBroadCastReceiver.getTimeIntervalInMilliSeconds();
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, new Intent(context, receiver),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, operation);
    }
}
