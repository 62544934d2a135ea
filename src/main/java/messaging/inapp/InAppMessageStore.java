/*
 * Suspend-style contract for a store of in-app messages: clear the cached ones, list them, or save
 * one, each taking a Continuation.
 */
package messaging.inapp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface InAppMessageStore {
   Object cleanCachedInAppMessages(@NotNull Continuation continuation);

   Object listInAppMessages(@NotNull Continuation continuation);

   Object saveInAppMessage(@NotNull com.onesignal.inAppMessages.internal.a_2 message, @NotNull Continuation continuation);
}
