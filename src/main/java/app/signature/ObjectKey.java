/*
 * Wraps any object as a key, digesting its string form but comparing by the object's own equals
 * and hashCode.
 */
package app.signature;

import app.keys.DecodeLock;
import app.segmentation.CategoryObserver;

import java.security.MessageDigest;

public final class ObjectKey implements DecodeLock {

    public final Object value;

    public ObjectKey(Object obj) {
        // Checked up front because updateDigest, equals and hashCode all dereference the value.
        CategoryObserver.checkNotNull(obj, "Argument must not be null");
        this.value = obj;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Only the toString text is digested, so unequal values with the same text, like Integer 1
        // and String "1", feed identical bytes.
        messageDigest.update(this.value.toString().getBytes(DecodeLock.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.value + '}';
    }
}
