// Stand-in for kotlin-reflect's metadata name table (not served under this name): a type the app names only in signatures.
package metadata;

public interface NameResolver {
}
