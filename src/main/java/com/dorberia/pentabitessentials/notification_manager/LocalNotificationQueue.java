package com.dorberia.pentabitessentials.notification_manager;

/**
 * Holder of the local-notification queue; the queue itself lives in pref LOCAL_NOTIFICATIONS_QUEUE (see
 * AppsKitSDKLocalNotificationManager), so the receiver only makes sure the holder exists.
 */
public final class LocalNotificationQueue {
    private static LocalNotificationQueue instance;

    private LocalNotificationQueue() {
    }

    public static synchronized LocalNotificationQueue getInstance() {
        if (instance == null) {
            instance = new LocalNotificationQueue();
        }
        return instance;
    }
}
