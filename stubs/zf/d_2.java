// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package zf;

public interface d_2 {
    /** The package fragments of the package fqName. */
    java.util.List<?> a(names.CacheKey fqName);
}
