// Stand-in for Glide's disk cache strategy under the name the app gives it (not served under this name):
// only what the app uses, deciding as the wrapped Glide strategy does (through i0.l_2, the same wrapper).
package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import i0.l_2;

public final class CacheStrategy extends l_2 {
    /** Glide's own choice per source: remote data cached as fetched, local data as decoded. */
    public static final CacheStrategy DEFAULT = new CacheStrategy(DiskCacheStrategy.AUTOMATIC);

    private CacheStrategy(DiskCacheStrategy strategy) {
        super(strategy);
    }
}
