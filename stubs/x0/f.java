// Stand-in for Glide's request options under their minified name (not served under this name): only what the
// app calls, handing the work to the real Glide RequestOptions.
package x0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class f extends RequestOptions {

    /** Applies the transformations one after the other to the loaded bitmap. */
    @SafeVarargs
    public final RequestOptions v(Transformation<Bitmap>... transformations) {
        return transform(transformations);
    }

    /** Applies one transformation to the loaded bitmap (required: the load fails when it cannot apply). */
    public final RequestOptions s(Transformation<Bitmap> transformation, boolean required) {
        return transform(transformation);
    }
}
