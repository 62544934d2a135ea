// Stand-in for Glide's bytes resource, under the package the app names (not served so): only what the app calls.
package app.bytes;

import engine.Resource;

/**
 * A resource over a byte array; recycling it has nothing to give back.
 */
public final class ByteArrayResource implements Resource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("bytes");
        }
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
