/*
 * Suspend-style callbacks for notification events: one when a notification is opened from an
 * Activity with its JSON array payload, one when a notification is received, each taking a
 * Continuation.
 */
package notifications;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import events.NotificationReceivedEvent;

public interface NotificationEventHandler {
   Object onNotificationOpened(@NotNull Activity activity, @NotNull JSONArray data, @NotNull Continuation continuation);

   Object onNotificationReceived(@NotNull NotificationReceivedEvent event, @NotNull Continuation continuation);
}
