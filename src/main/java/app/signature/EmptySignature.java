/*
 * A shared key that adds no bytes to a digest; equals is not overridden, so instances compare by
 * identity.
 */
package app.signature;

import app.keys.DecodeLock;

import java.security.MessageDigest;

public final class EmptySignature implements DecodeLock {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
