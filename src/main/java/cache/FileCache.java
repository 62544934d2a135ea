package cache;

import java.io.File;

import adevents.AdLoadRequest;
import keys.CacheKey;

/**
 * A cache of files on disk by key.
 */
public interface FileCache {
    /** Told that the load for key finished. */
    void onLoadCompleted(CacheKey key, AdLoadRequest request);

    /** The cached file for key, or null when there is none. */
    File getCacheFile(CacheKey key);
}
