// Stand-in for Google DataTransport internals (not served under this name): only what the app calls.
package eventstore;

/** Work run on the event database. */
public interface DatabaseFunction<T, R> {
    R apply(T t);
}
