/*
 * Permission holder with a shared flag; requestPermission is a Kotlin suspend call taking a
 * Continuation.
 */
package permissions;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SharedPermission {
	boolean isShared();

	void setShared(boolean shared);

	Object requestPermission(@NotNull Continuation continuation);
}
