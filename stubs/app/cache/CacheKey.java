// Stand-in for kotlin-reflect's cache key (not served under this name): a type the app names only in fields.
package app.cache;

public interface CacheKey {
}
