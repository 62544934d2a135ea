/*
 * A key that combines an int seed with another key, both when feeding a digest and when testing
 * equality.
 */
package app.signature;

import app.keys.DecodeLock;
import app.segmentation.AdsCleanup;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntPrefixedKey implements DecodeLock {

    public final int seed;
    public final DecodeLock wrappedKey;

    public IntPrefixedKey(int seed, DecodeLock decodeLock) {
        this.seed = seed;
        this.wrappedKey = decodeLock;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Order matters: the wrapped key's bytes go first, then the seed as four big-endian bytes,
        // so seed 258 appends 00 00 01 02.
        this.wrappedKey.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.seed).array());
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another IntPrefixedKey can match, and a null argument fails this test too.
        if (!(obj instanceof IntPrefixedKey)) {
            return false;
        }
        IntPrefixedKey other = (IntPrefixedKey) obj;
        return this.seed == other.seed && this.wrappedKey.equals(other.wrappedKey);
    }

    @Override
    public final int hashCode() {
        return AdsCleanup.hashOf(this.seed, this.wrappedKey);
    }
}
