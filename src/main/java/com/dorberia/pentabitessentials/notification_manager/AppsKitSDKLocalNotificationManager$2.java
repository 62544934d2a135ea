package com.dorberia.pentabitessentials.notification_manager;

import com.google.gson.reflect.TypeToken;
import com.dorberia.pentabitessentials.notification_manager.model.NotificationModel;

import java.util.LinkedHashMap;

/**
 * Type token used by onReceive to read the queue and pop its first entry.
 */
class AppsKitSDKLocalNotificationManager$2 extends TypeToken<LinkedHashMap<String, NotificationModel>> {
}
