// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package datasource;

import java.io.IOException;

/** Reading a local file failed. */
public final class FileDataSourceException extends IOException {
    public FileDataSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
