/*
 * Immutable pair of an int index and an object payload; the constructor takes the payload first,
 * then the position.
 */
package app.pairs;

public final class IntObjectPair {
    public final int index;
    public final Object payload;

    public IntObjectPair(Object value, int position) {
        this.index = position;
        this.payload = value;
    }
}
