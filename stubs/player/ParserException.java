// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

import java.io.IOException;

/** Media data could not be parsed. */
public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
