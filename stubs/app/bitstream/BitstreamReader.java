// Stand-in for ExoPlayer's byte buffer reader, under the package the app names (not served so): only what the app calls.
package app.bitstream;

/**
 * A byte buffer that peeked or read bytes are copied into.
 */
public final class BitstreamReader {
    public byte[] bytes;

    public BitstreamReader(int size) {
        this.bytes = new byte[size];
    }
}
