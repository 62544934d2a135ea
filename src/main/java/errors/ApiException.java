package errors;

/**
 * A failed API answer: the server's message (may be null) and a code.
 */
public class ApiException extends Exception {
    public final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }
}
