package errors;

import java.io.IOException;

/**
 * Thrown from an OkHttp interceptor when a request cannot go out or fails on the way; an IOException so that
 * OkHttp hands it to the call's onFailure. code 0 or 7 (each interceptor's own): no network, any other: the
 * request failed.
 */
public class NetworkException extends IOException {
    public final int code;

    public NetworkException(int code) {
        super(code == 0 || code == 7 ? "No network available" : "Network request failed");
        this.code = code;
    }
}
