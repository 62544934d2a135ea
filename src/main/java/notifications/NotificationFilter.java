/*
 * Suspend-style checks on whether a notification with the given JSON data may be opened from an
 * Activity or received at all, each taking a Continuation.
 */
package notifications;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface NotificationFilter {
   Object canOpenNotification(@NotNull Activity activity, @NotNull JSONObject data, @NotNull Continuation continuation);

   Object canReceiveNotification(@NotNull JSONObject data, @NotNull Continuation continuation);
}
