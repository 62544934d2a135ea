/*
 * Checked exception for validation failures; both constructors pass the message through
 * Preconditions.checkNotEmpty, so an empty message is rejected before the exception is built.
 */
package exceptions;

import com.google.android.gms.common.internal.Preconditions;

public final class ValidationException extends Exception {
	public ValidationException(String message) {
		super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
	}

	public ValidationException(String message, Exception cause) {
		super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
	}
}
