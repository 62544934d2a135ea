// Stand-in for kotlin-reflect's default nullability qualifiers holder (not served under this name): a type the app names only in signatures.
package qualifiers;

public interface DefaultQualifiers {
}
