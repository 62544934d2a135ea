// Stand-in for Glide's center-crop transformation under its minified name (not served under this name): only
// what the app calls, doing the work of the real Glide CenterCrop.
package p0;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class h_2 extends CenterCrop {
}
