// Stand-in for Glide's request options under the name the app gives them (not served under this name):
// the real Glide RequestOptions, plus the one call the app makes under another name.
package options;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class ImageOptions extends RequestOptions {
    /** Applies the transformations in order, as transform(...) does. */
    @SafeVarargs
    public final RequestOptions withTransforms(Transformation<Bitmap>... transformations) {
        return transform(transformations);
    }
}
