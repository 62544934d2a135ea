// Stand-in for Glide's centre-crop transformation under the name the app gives it (not served under this name):
// the real Glide CenterCrop.
package transforms;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class CropTransformation extends CenterCrop {
}
