// Stand-in for Glide's disk cache strategy constants under their obfuscated name (not served): only what the app calls.
package i0;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** A disk cache strategy that answers as the Glide strategy it wraps. */
public class l_2 extends DiskCacheStrategy {
    /** The automatic strategy. */
    public static final l_2 e = new l_2(DiskCacheStrategy.AUTOMATIC);
    /** Keeps both the fetched data and the decoded result (remote promotion images shown again). */
    public static final l_2 b = new l_2(DiskCacheStrategy.ALL);

    private final DiskCacheStrategy strategy;

    protected l_2(DiskCacheStrategy strategy) {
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
