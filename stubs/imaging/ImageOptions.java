// Stand-in for Glide's request options under the name the app gives them (not served under this name):
// the real Glide RequestOptions, nothing added.
package imaging;

import com.bumptech.glide.request.RequestOptions;

public class ImageOptions extends RequestOptions {
}
