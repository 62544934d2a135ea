/*
 * Suspend-style contract: both methods take a Kotlin Continuation and return Object; one handles a
 * notification with a start id.
 */
package app.work;

import app.notification.NotificationInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface WorkProcessor {

  Object processNotification(@NotNull NotificationInfo notification, int startId, @NotNull Continuation continuation);


  Object process(@NotNull Continuation continuation);
}
