// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package common;

/** A value with a tag (e.g. a format with the session it belongs to), a flag and a kind. */
public final class TaggedHolder {
    public final Object value;
    public final Object tag;
    public final boolean flag;
    public final int kind;

    public TaggedHolder(Object value, Object tag, boolean flag, int kind) {
        this.value = value;
        this.tag = tag;
        this.flag = flag;
        this.kind = kind;
    }
}
