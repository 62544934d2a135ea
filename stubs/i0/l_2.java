// Stand-in for Glide's disk cache strategy constants under their obfuscated name (not served): only what the app calls.
package i0;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class l_2 {
    /** The automatic strategy. */
    public static final DiskCacheStrategy e = DiskCacheStrategy.AUTOMATIC;
    /** Keeps both the fetched data and the decoded result (remote promotion images shown again). */
    public static final DiskCacheStrategy b = DiskCacheStrategy.ALL;

    private l_2() {
    }
}
