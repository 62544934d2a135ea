package common;

/** A holder of one value that can be set later. */
public final class ValueHolder {
    public Object value;
}
