// Stand-in for ExoPlayer's extractor input (renamed package, not served): only what the app calls.
package extractor;

import java.io.IOException;

public interface InputSource {
    /** The current read position in the stream. */
    long getPosition();

    /** The stream length, or -1 when unknown. */
    long getLength();

    /** Copies the next length bytes into target at offset without moving the read position. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
