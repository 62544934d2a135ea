// Stand-in for kotlin-reflect's source element (not served under this name): a type the app names only in signatures.
package descriptors;

public interface SourceElement {
    /** The element of a declaration read from compiled code. */
    SourceElement NO_SOURCE = new SourceElement() {
    };
}
