// Stand-in for Glide's disk cache strategy under the name the app gives it (not served under this name):
// only what the app uses, deciding as the wrapped Glide strategy does.
package cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CacheStrategy extends DiskCacheStrategy {
    /** Glide's own choice per source: remote data cached as fetched, local data as decoded. */
    public static final CacheStrategy DEFAULT = new CacheStrategy(DiskCacheStrategy.AUTOMATIC);

    private final DiskCacheStrategy strategy;

    private CacheStrategy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return strategy.isDataCacheable(dataSource);
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return strategy.isResourceCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy);
    }

    @Override
    public boolean decodeCachedResource() {
        return strategy.decodeCachedResource();
    }

    @Override
    public boolean decodeCachedData() {
        return strategy.decodeCachedData();
    }
}
