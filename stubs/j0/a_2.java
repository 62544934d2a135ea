// Stand-in for Glide's BitmapPool under its minified name (Glide internals, not served under this name): only what the app calls.
package j0;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** A pool of reusable bitmaps. */
public interface a_2 extends BitmapPool {
}
