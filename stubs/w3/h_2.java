// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt and app/delegate/MultiplexWrapper.kt call.
package w3;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Extractor input over a stream. Peeked bytes are kept in a buffer (peek position g inside it) and are read again
 * by readFully / skipFully before the stream is read.
 */
public class h_2 {
    private final InputStream stream;
    private byte[] peekBuffer = new byte[0];
    private int peekLength;
    public int g;
    /** The read position in the stream: bytes read or skipped so far, plus the start position. */
    public long e;

    public h_2(InputStream stream) {
        this.stream = stream;
    }

    /** Input over reader, starting at position; the length is not used by this stand-in. */
    public h_2(i5.m_2 reader, long position, long length) {
        this(new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                int n = read(one, 0, 1);
                return n < 0 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] target, int offset, int count) throws IOException {
                int n = reader.read(target, offset, count);
                return n < 0 ? -1 : n;
            }
        });
        this.e = position;
    }

    private boolean fill(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int done = 0;
        while (done < length) {
            int read = stream.read(target, offset + done, length - done);
            if (read < 0) {
                if (allowEndOfInput && done == 0) {
                    return false;
                }
                throw new EOFException();
            }
            done += read;
        }
        return true;
    }

    private int fromPeekBuffer(byte[] target, int offset, int length) {
        int count = Math.min(peekLength, length);
        if (target != null) {
            System.arraycopy(peekBuffer, 0, target, offset, count);
        }
        System.arraycopy(peekBuffer, count, peekBuffer, 0, peekLength - count);
        peekLength -= count;
        g = Math.max(0, g - count);
        return count;
    }

    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int fromPeek = fromPeekBuffer(target, offset, length);
        if (fromPeek == length) {
            e += length;
            return true;
        }
        boolean read = fill(target, offset + fromPeek, length - fromPeek, allowEndOfInput && fromPeek == 0);
        if (read) {
            e += length;
        }
        return read;
    }

    public void skipFully(int length) throws IOException {
        int fromPeek = fromPeekBuffer(null, 0, length);
        if (fromPeek < length) {
            fill(new byte[length - fromPeek], 0, length - fromPeek, false);
        }
        e += length;
    }

    /** Makes length bytes from the peek position available in the peek buffer and moves the peek position past them. */
    public boolean c(int length, boolean allowEndOfInput) throws IOException {
        int needed = g + length;
        if (needed > peekLength) {
            if (peekBuffer.length < needed) {
                peekBuffer = Arrays.copyOf(peekBuffer, Math.max(needed, peekBuffer.length * 2));
            }
            if (!fill(peekBuffer, peekLength, needed - peekLength, allowEndOfInput && peekLength == g)) {
                return false;
            }
            peekLength = needed;
        }
        g = needed;
        return true;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!c(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, g - length, target, offset, length);
        return true;
    }
}
