/*
 * Event notifier for a permission prompt; prompt is a Kotlin suspend function that takes a
 * fallback flag and is called with a Continuation.
 */
package notifications2;

import com.onesignal.common.events.IEventNotifier;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PermissionPrompt extends IEventNotifier {
	boolean getCanRequestPermission();

	@Override
	void subscribe(Object handler);

	Object prompt(boolean fallback, @NotNull Continuation continuation);

	@Override
	boolean getHasSubscribers();

	@Override
	void unsubscribe(Object handler);
}
