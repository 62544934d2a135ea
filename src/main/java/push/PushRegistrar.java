/*
 * Registers for push as a Kotlin suspend call taking a Continuation.
 */
package push;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PushRegistrar {
    Object registerForPush(@NotNull Continuation continuation);
}
