// Stand-in for a library's one-argument function type (renamed package, not served): only what the app calls.
package functions;

/** Maps one value to another. */
public interface Mapper {
    Object apply(Object input);
}
