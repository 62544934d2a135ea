// Stand-in for kotlin-reflect's metadata class message (not served under this name): a type the app names only in signatures.
package proto;

public interface ProtoClass {
}
