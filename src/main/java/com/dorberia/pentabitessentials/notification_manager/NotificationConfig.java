package com.dorberia.pentabitessentials.notification_manager;

/**
 * Configuration object of the given kind (29: the clock of the upload scheduler).
 */
public class NotificationConfig {
    public final int type;

    public NotificationConfig(int type) {
        this.type = type;
    }
}
