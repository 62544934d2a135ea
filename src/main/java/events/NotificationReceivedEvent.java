package events;

import org.json.JSONObject;

/**
 * A notification that has arrived, handed to NotificationEventHandler.onNotificationReceived. A
 * handler may call preventDefault so that it is not shown.
 */
public class NotificationReceivedEvent {
    public final JSONObject notification;
    private boolean defaultPrevented;

    public NotificationReceivedEvent(JSONObject notification) {
        this.notification = notification;
    }

    public JSONObject getNotification() {
        return notification;
    }

    public void preventDefault() {
        defaultPrevented = true;
    }

    public boolean isDefaultPrevented() {
        return defaultPrevented;
    }
}
