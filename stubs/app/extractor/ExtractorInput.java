// Stand-in for ExoPlayer's extractor input, under the package the app names (not served so): only what the app calls.
package app.extractor;

import java.io.IOException;

/**
 * Media data an extractor reads; peeked bytes are not consumed.
 */
public interface ExtractorInput {
    /**
     * Copies the next length bytes after the peek position into target at offset and moves the peek
     * position past them. Returns false when allowEndOfInput is set and the input ends first.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
