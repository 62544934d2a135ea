// Stand-in for Glide's disk cache strategy constants under their obfuscated name (not served): only what the app calls.
package i0;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class l_2 {
    /** The automatic strategy. */
    public static final DiskCacheStrategy e = DiskCacheStrategy.AUTOMATIC;

    private l_2() {
    }
}
