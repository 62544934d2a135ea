// Stand-in for Glide's rounded-corner transformation under the name the app gives it (not served under this
// name): the real Glide RoundedCorners, with corners of 8dp.
package transforms;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class CornerTransformation extends RoundedCorners {
    public CornerTransformation() {
        super(Math.round(8 * Resources.getSystem().getDisplayMetrics().density));
    }
}
