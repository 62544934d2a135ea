// Stand-in for Glide's GifDrawableBytesTranscoder under its minified name (Glide internals, not served under this name): only what the app calls.
package u0;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

/** Hands out the encoded GIF bytes behind a GIF drawable. */
public class c_2 implements a_2 {
    @Override
    public i0.c0_2 b(i0.c0_2 resource, g0.k_2 options) {
        byte[] bytes = ByteBufferUtil.toBytes(((GifDrawable) resource.get()).getBuffer());
        return () -> bytes;
    }
}
