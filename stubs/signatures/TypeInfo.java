// Stand-in for kotlin-reflect's type enhancement info (renamed package, not served): only what the app calls.
package signatures;

public final class TypeInfo {
}
