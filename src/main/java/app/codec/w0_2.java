package app.codec;

/** A stream of values the app collects (a th.e under the name its callers use). */
public interface w0_2<T> extends th.e<T> {
}
