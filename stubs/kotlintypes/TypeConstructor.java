// Stand-in for a kotlin-reflect type-model type (not served under this name): a type the app names only in signatures.
package kotlintypes;

public interface TypeConstructor {
    java.util.List<?> getParameters();
}
