// Stand-in for kotlin-reflect's metadata name table (not served under this name): only what the app calls.
package metadata;

public interface NameResolver {
    /** The string at this index of the string table. */
    String getString(int index);

    /** The class name at this index, as "package/path/Outer.Inner". */
    String getQualifiedClassName(int index);
}
