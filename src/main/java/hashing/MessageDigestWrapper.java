package hashing;

import java.security.MessageDigest;

/**
 * Holds a message digest so it can be pooled and reused.
 */
public final class MessageDigestWrapper {
    public final MessageDigest messageDigest;

    public MessageDigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
