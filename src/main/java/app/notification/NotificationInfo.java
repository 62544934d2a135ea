package app.notification;

import org.json.JSONObject;

/**
 * One notification for WorkProcessor.processNotification: its id and payload.
 */
public class NotificationInfo {
    public final String id;
    public final JSONObject payload;

    public NotificationInfo(String id, JSONObject payload) {
        this.id = id;
        this.payload = payload;
    }
}
