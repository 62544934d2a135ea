// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package datasource;

/** The server answered with a response code that is not a success. */
public final class InvalidResponseCodeException extends HttpDataSourceException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode, String message) {
        super("Response code: " + responseCode + (message == null ? "" : ", " + message), null, 1);
        this.responseCode = responseCode;
    }
}
