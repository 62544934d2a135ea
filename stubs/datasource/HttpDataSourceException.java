// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package datasource;

import java.io.IOException;

/** An HTTP load failed; type 1: while opening, 2: while reading, 3: while closing. */
public class HttpDataSourceException extends IOException {
    public final int type;

    public HttpDataSourceException(String message, Throwable cause, int type) {
        super(message, cause);
        this.type = type;
    }
}
