// Stand-in for kotlin-reflect's KotlinType (not served under this name): a type the app names only in fields.
package app.types;

public interface KotlinType {
}
