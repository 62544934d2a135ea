// Stand-in for kotlin-reflect's source element (not served under this name): a type the app names only in signatures.
package descriptors;

public interface SourceElement {
}
