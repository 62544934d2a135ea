// Stand-in for kotlin-reflect's KotlinType (not served under this name): a type the app names only in signatures.
package types;

public interface KotlinType {
    kotlintypes.TypeConstructor getConstructor();
}
