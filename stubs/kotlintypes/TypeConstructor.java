// Stand-in for a kotlin-reflect type-model type (not served under this name): a type the app names only in signatures.
package kotlintypes;

public interface TypeConstructor {
    java.util.List<?> getParameters();

    /** The class or type parameter this constructor makes types of, or null when it has none. */
    default Object getDeclarationDescriptor() {
        return null;
    }
}
