package keys;

/**
 * Identifies an entry of a cache.
 */
public interface CacheKey {
}
