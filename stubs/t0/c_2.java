// Stand-in for Glide's animated GIF drawable under its minified name (Glide internals, not served under this
// name): only what the app calls. Requests for it are decoded as GIFs by m_2.i.
package t0;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class c_2 extends GifDrawable {
    public c_2(Context context, GifDecoder gifDecoder, Transformation<Bitmap> frameTransformation, int targetFrameWidth,
               int targetFrameHeight, Bitmap firstFrame) {
        super(context, gifDecoder, frameTransformation, targetFrameWidth, targetFrameHeight, firstFrame);
    }
}
