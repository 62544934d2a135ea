// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package datasource;

/** The server answered with a content type that cannot be played. */
public final class InvalidContentTypeException extends HttpDataSourceException {
    public final String contentType;

    public InvalidContentTypeException(String contentType) {
        super("Invalid content type: " + contentType, null, 1);
        this.contentType = contentType;
    }
}
