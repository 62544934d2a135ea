// Stand-in for kotlin-reflect's metadata version (not served under this name): a type the app names only in signatures.
package metadata;

public interface MetadataVersion {
}
