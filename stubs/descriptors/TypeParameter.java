// Stand-in for a kotlin-reflect type-parameter descriptor (not served under this name): a type the app names only in signatures.
package descriptors;

public interface TypeParameter {
}
