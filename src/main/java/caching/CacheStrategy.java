package caching;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk cache strategies the app names for its image loads.
 */
public final class CacheStrategy {
    /**
     * Keeps both the fetched data and the decoded result, as the promotion image preload does, so
     * the shown image comes from that cache.
     */
    public static final DiskCacheStrategy CONFIGURED = i0.l_2.b;

    private CacheStrategy() {
    }
}
