package com.dorberia.pentabitessentials.notification_manager;

import com.google.gson.reflect.TypeToken;
import com.dorberia.pentabitessentials.notification_manager.model.NotificationModel;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

/**
 * The local-notification queue's stored form: pref LOCAL_NOTIFICATIONS_QUEUE holds a JSON map id → model, read
 * back with these Gson types as an ordered LinkedHashMap (first key = oldest entry).
 */
final class AppsKitSDKLocalNotificationManager {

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
}
