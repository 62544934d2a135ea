// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package datasource;

import java.io.IOException;

/** Reading from a UDP socket failed. */
public final class UdpDataSourceException extends IOException {
    public UdpDataSourceException(Throwable cause) {
        super(cause);
    }
}
