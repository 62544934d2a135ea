package app.values;

/**
 * Holds the values that indexed property delegates read.
 */
public final class ValueHolder {
    public final Object[] values;

    public ValueHolder(Object[] values) {
        this.values = values;
    }
}
