package app.segmentation;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared state for byte buffer copies.
 */
public final class BufferUtils {
    /** A scratch byte array that copies may take and give back, so that each copy need not allocate one. */
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private BufferUtils() {
    }
}
