package com.dorberia.pentabitessentials.notification_manager;

import com.google.gson.reflect.TypeToken;
import com.dorberia.pentabitessentials.notification_manager.model.NotificationModel;

import java.util.LinkedHashMap;

/**
 * Gson type token that reads the stored queue back as an ordered LinkedHashMap.
 */
class AppsKitSDKLocalNotificationManager$1 extends TypeToken<LinkedHashMap<String, NotificationModel>> {
}
