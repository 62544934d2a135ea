// Stand-in for Glide's disk cache strategies under the name the app gives them (not served under this name):
// only the constants the app uses.
package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CachePolicy {
    private CachePolicy() {
    }

    /** Glide's own choice per source: remote data cached as fetched, local data as decoded. */
    public static final DiskCacheStrategy PRESET = DiskCacheStrategy.AUTOMATIC;

    /** The app's usual choice for wallpaper thumbnails: Glide's own choice per source, as PRESET. */
    public static final DiskCacheStrategy STANDARD = DiskCacheStrategy.AUTOMATIC;
}
